/*
 * Shows media files as rows, each with a Glide-loaded image from the file path and the file name;
 * the list is given at construction and may be null, as its annotation marks.
 */
package com.elnodor.image.nten.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanmao.wowohua.R;
import com.melrivel.pickmedialib.model.MediaFile;

import java.util.List;

public class LocalAdapter extends BaseQuickAdapter<MediaFile, BaseViewHolder> {

    public LocalAdapter(@Nullable List<MediaFile> data) {
        super(R.layout.local_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MediaFile item) {
        // No placeholder is set here, so the image view shows nothing until Glide finishes.
        Glide.with(getContext()).load(item.getPath()).into((ImageView) helper.findView(R.id.img));
        helper.setText(androidx.media.R.id.title, item.getName());
    }
}
