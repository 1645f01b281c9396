/*
 * Shows category titles over background images, picking each background from the title text
 * itself.
 */
package com.elnodor.image.nten.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanmao.wowohua.R;

import java.util.List;

public class Tab3Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public Tab3Adapter(@Nullable List<String> data) {
        super(R.layout.home2_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(androidx.media.R.id.title,item);
        int resId;
        // Three exact titles map to bg2, bg3 and bg4, and any other string falls to bg1. A null
        // item would throw NullPointerException here, since a switch on a String dereferences it.
        switch (item){
            case "爱情电影":
                resId = R.mipmap.bg2;
                break;
            case "喜剧电影":
                resId = R.mipmap.bg3;
                break;
            case "犯罪电影":
                resId = R.mipmap.bg4;
                break;
            default:
                resId = R.mipmap.bg1;
                break;
        }
        // Glide loads the chosen local resource id, with the launcher icon as placeholder.
        Glide.with(getContext()).load(resId).placeholder(R.mipmap.ic_launcher).into((ImageView) helper.findView(R.id.bg));

    }
}
