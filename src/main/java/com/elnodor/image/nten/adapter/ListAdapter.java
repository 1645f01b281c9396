/*
 * Binds note entries to rows: title, body and time as text, plus an image loaded by Glide with the
 * launcher icon shown until it arrives.
 */
package com.elnodor.image.nten.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanmao.wowohua.R;
import com.elnodor.image.nten.entity.noteModel;

public class ListAdapter extends BaseQuickAdapter<noteModel, BaseViewHolder> {
    public ListAdapter() {
        super(R.layout.list_ui);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, noteModel item) {
        // The title comes through a getter, while body, time and image are read as fields; the
        // title and time view ids come from androidx.media's R class.
        helper.setText(androidx.media.R.id.title,item.getTitle());
        helper.setText(R.id.body,item.body);
        helper.setText(androidx.media.R.id.time,item.time);
        Glide.with(getContext()).load(item.image).placeholder(R.mipmap.ic_launcher).into((ImageView) helper.findView(R.id.img));
    }
}
