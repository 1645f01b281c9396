/*
 * Lists large files with name, size and a check button, lets the user check files one by one or
 * all at once, and opens a detail sheet when a row is tapped. selectedItems is the shared state:
 * convert reads it to choose each check icon, onItemCheckClicked and setAllSelected change it, and
 * getSelectedItems exposes the live list. A listener, set through setListener, learns after each
 * single toggle whether every row is checked.
 */
package com.elnodor.image.nten.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lanmao.wowohua.R;
import com.elnodor.image.nten.entity.LargeFileModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.util.ArrayList;
import java.util.List;

public class LargeFileAdapter extends BaseQuickAdapter<LargeFileModel, BaseViewHolder> implements OnItemClickListener {

    public interface LargeFileCheckListener {
        void onCheckChanged(boolean isAll);
    }

    private LargeFileCheckListener listener;

    public LargeFileAdapter(List<LargeFileModel> models) {
        super(R.layout.item_large_file, models);
        // The adapter is its own row-click handler, so onItemClick runs for taps on the row body,
        // while the check button gets its own click listener in convert.
        setOnItemClickListener(this);
    }

    private final ArrayList<LargeFileModel> selectedItems = new ArrayList<>();

    @Override
    protected void convert(BaseViewHolder helper, LargeFileModel item) {
        helper.setText(R.id.tv_item1, item.getName());
        helper.setText(R.id.tv_item2, item.getSize());

        QMUIAlphaImageButton qib_item = helper.getView(R.id.qib_item);
        int resId = selectedItems.contains(item) ? R.mipmap.ic_all_check_t : R.mipmap.ic_all_check_f;
        qib_item.setImageResource(resId);
        qib_item.setOnClickListener(view -> onItemCheckClicked(item, qib_item, view));
    }

    /**
     * Unchecking always reports false. Checking reports true only when the selection size equals
     * getItemCount, e.g. 5 checked of 5 rows.
     */
    private void onItemCheckClicked(LargeFileModel item, QMUIAlphaImageButton qib_item, View view) {
        boolean contains = selectedItems.contains(item);
        int resId;
        if (contains) {
            selectedItems.remove(item);
            resId = R.mipmap.ic_all_check_f;
            qib_item.setImageResource(resId);
            if (listener != null) {
                listener.onCheckChanged(false);
            }
        } else {
            selectedItems.add(item);
            resId = R.mipmap.ic_all_check_t;
            qib_item.setImageResource(resId);
            if (listener != null) {
                listener.onCheckChanged(selectedItems.size() == getItemCount());
            }
        }
    }

    public ArrayList<LargeFileModel> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Rebuilds the selection from scratch. Clearing first means select-all never duplicates
     * entries, and false leaves the selection empty. notifyDataSetChanged rebinds every row so
     * convert redraws each icon, and the listener is not called here.
     */
    public void setAllSelected(boolean selectAll) {
        selectedItems.clear();
        if (selectAll) {
            selectedItems.addAll(getData());
        }
        notifyDataSetChanged();
    }

    /**
     * Returns this so setup can be chained onto the constructor.
     */
    public LargeFileAdapter setListener(LargeFileCheckListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        LargeFileModel item = getItem(position);
        // A new bottom sheet with the CustomDialog style is built on each tap. Each view lookup is
        // null-checked, so a missing view is skipped rather than causing a crash, and tv_know only
        // dismisses the sheet.
        BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_large_file);
        TextView tv_name = dialog.findViewById(R.id.tv_name);
        if (tv_name != null) {
            tv_name.setText(item.getName());
        }
        TextView tv_path = dialog.findViewById(R.id.tv_path);
        if (tv_path != null) {
            // The path is appended after a fixed label line, so it appears on its own line below
            // the label.
            tv_path.setText("路径：\n");
            tv_path.append(item.getPath());
        }
        TextView tv_know = dialog.findViewById(R.id.tv_know);
        if (tv_know != null) {
            tv_know.setOnClickListener(v -> dialog.dismiss());
        }
        dialog.show();
    }
}
