/*
 * Shows media files as rows with a Glide-loaded preview, name, size and a check icon, and keeps a
 * list of checked files. convert draws each icon from selectedItems. A tap on the icon toggles
 * membership, swaps the icon in place and, if a listener is present, reports whether all rows are
 * checked. getSelectedItems returns that same list, not a copy.
 */
package com.elnodor.image.nten.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanmao.wowohua.R;
import com.melrivel.pickmedialib.model.MediaFile;

import java.util.ArrayList;
import java.util.List;

public class ClearAdapter extends BaseQuickAdapter<MediaFile, BaseViewHolder> {

    public interface ClearCheckListener {
        void onCheckChanged(boolean isAll);
    }

    private ClearAdapter.ClearCheckListener listener;

    private List<MediaFile> selectedItems = new ArrayList<>();

    public ClearAdapter() {
        super(R.layout.item_clear);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MediaFile item) {
        // The launcher icon stands in while Glide loads the file at getPath.
        Glide.with(getContext()).load(item.getPath()).placeholder(R.mipmap.launcher_icon).into((ImageView) helper.findView(R.id.img));
        helper.setText(androidx.media.R.id.title, item.getName());
        ImageView img = helper.getView(R.id.choose);
        img.setImageResource(selectedItems.contains(item) ? R.mipmap.ic_all_check_t : R.mipmap.ic_all_check_f);
        helper.setText(R.id.tv_size, item.getSize());
        img.setOnClickListener(view -> onItemCheckClicked(item, img, view));

    }

    /**
     * The removal path always reports false. The add path reports true when the checked count
     * reaches getItemCount, so checking the last of 4 rows gives 4 == 4.
     */
    private void onItemCheckClicked(MediaFile item, ImageView iv_item, View view) {
        boolean contains = selectedItems.contains(item);
        int resId;
        if (contains) {
            selectedItems.remove(item);
            resId = R.mipmap.ic_all_check_f;
            iv_item.setImageResource(resId);
            if (listener != null) {
                listener.onCheckChanged(false);
            }
        } else {
            selectedItems.add(item);
            resId = R.mipmap.ic_all_check_t;
            iv_item.setImageResource(resId);
            if (listener != null) {
                listener.onCheckChanged(selectedItems.size() == getItemCount());
            }
        }
    }

    public List<MediaFile> getSelectedItems() {
        return selectedItems;
    }
}
