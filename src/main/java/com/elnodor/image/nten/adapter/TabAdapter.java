/*
 * Shows the list passed to the constructor as rows, each holding an image and a title.
 */
package com.elnodor.image.nten.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanmao.wowohua.R;
import com.elnodor.image.nten.entity.TabModel;

import java.util.List;

/**
 * describe: 模块适配器
 */
public class TabAdapter extends BaseQuickAdapter<TabModel, BaseViewHolder> {

    /**
     * The image is loaded from imageUrl and the text comes from title.
     */
    public TabAdapter(List<TabModel> data) {
        super(R.layout.item_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabModel item) {
        // ic_empty fills the image view while the load runs, so a recycled row shows the
        // placeholder rather than the previous image; the title view id comes from
        // androidx.media's R class.
        Glide.with(getContext()).load(item.imageUrl).placeholder(R.mipmap.ic_empty).into((ImageView) helper.getView(R.id.img));
        helper.setText(androidx.media.R.id.title, item.title);
    }
}
