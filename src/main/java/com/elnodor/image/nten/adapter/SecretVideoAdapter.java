/*
 * Renders video entries with a name, a labeled duration, a labeled size and a thumbnail.
 * MediaUtils.formatDuration and FileSizeUtils.formatFileSize turn the raw duration and size into
 * readable text, and each result is prefixed with a fixed label. Glide loads the thumbnail from
 * getUrl.
 */
package com.elnodor.image.nten.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanmao.wowohua.R;
import com.elnodor.image.nten.entity.SecretVideoInfo;
import com.melrivel.pickmedialib.FileSizeUtils;
import com.melrivel.pickmedialib.util.MediaUtils;

public class SecretVideoAdapter extends BaseQuickAdapter<SecretVideoInfo, BaseViewHolder> {


    public SecretVideoAdapter() {
        super(R.layout.item_product);
    }

    @Override
    protected void convert(BaseViewHolder holder, SecretVideoInfo secretVideoInfo) {
        holder.setText(androidx.media.R.id.title, secretVideoInfo.getName());
        holder.setText(R.id.tv_duration, "时长：" + MediaUtils.formatDuration(secretVideoInfo.getDuration()));
        holder.setText(R.id.tvSize, "大小：" + FileSizeUtils.formatFileSize(secretVideoInfo.getSize()));
        ImageView iv = holder.getView(R.id.iv);
        Glide.with(getContext()).load(secretVideoInfo.getUrl()).into(iv);
    }
}
