/*
 * Binds media files into list rows showing name, size, a type icon and a check button, and tracks
 * which files the user has checked. convert paints each row from the shared selectedItems list.
 * The check button's click toggles that list and repaints only that button, and a listener, when
 * present, hears whether every row is now checked. getSelectedItems hands out the live list, so
 * callers see later toggles.
 */
package com.elnodor.image.nten.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanmao.wowohua.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.melrivel.pickmedialib.model.MediaFile;

import java.util.ArrayList;

public class AudioOrAppAdapter extends BaseQuickAdapter<MediaFile, BaseViewHolder> {

    public interface AudioOrAppCheckListener {
        void onCheckChanged(boolean isAll);
    }

    public AudioOrAppAdapter() {
        super(R.layout.item_audioorapp);
    }

    /**
     * Selection state shared by convert and onItemCheckClicked. Membership is tested with equals,
     * and a file is added only when absent, so repeated clicks never add duplicates.
     */
    private final ArrayList<MediaFile> selectedItems = new ArrayList<>();

    private AudioOrAppCheckListener listener;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MediaFile item) {
        helper.setText(R.id.tv_item1, item.getName());
        helper.setText(R.id.tv_item2, item.getSize());
        // Only MediaFile.TYPE_AUDIO gets the audio icon; every other type shows the package icon.
        int resId = item.getType() == MediaFile.TYPE_AUDIO ? R.mipmap.audio_item_icon : R.mipmap.apk_item_icon;
        ((ImageView) helper.getView(R.id.img)).setImageResource(resId);

        QMUIAlphaImageButton qib_item = helper.getView(R.id.qib_item);
        resId = selectedItems.contains(item) ? R.mipmap.ic_large_file_check_t : R.mipmap.ic_large_file_check_f;
        qib_item.setImageResource(resId);
        qib_item.setOnClickListener(view -> onItemCheckClicked(item, qib_item, view));
    }

    private void onItemCheckClicked(MediaFile item, QMUIAlphaImageButton qib_item, View view) {
        boolean contains = selectedItems.contains(item);
        int resId;
        // Unchecking always reports false. Checking reports true only once the selection size
        // equals getItemCount, e.g. when 3 of 3 rows are checked.
        if (contains) {
            selectedItems.remove(item);
            resId = R.mipmap.ic_large_file_check_f;
            qib_item.setImageResource(resId);
            if (listener != null) {
                listener.onCheckChanged(false);
            }
        } else {
            selectedItems.add(item);
            resId = R.mipmap.ic_large_file_check_t;
            qib_item.setImageResource(resId);
            if (listener != null) {
                listener.onCheckChanged(selectedItems.size() == getItemCount());
            }
        }
    }

    public ArrayList<MediaFile> getSelectedItems() {
        return selectedItems;
    }
}
