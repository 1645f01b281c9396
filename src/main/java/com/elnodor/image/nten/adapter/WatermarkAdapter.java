/*
 * Shows watermark icons from data fixed at construction by WatermarkIconProvider.getIcons; each
 * Integer item is used as a drawable resource id for iv_item.
 */
package com.elnodor.image.nten.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanmao.wowohua.R;
import com.elnodor.image.nten.data.WatermarkIconProvider;

public class WatermarkAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public WatermarkAdapter() {
        super(R.layout.item_watermark, WatermarkIconProvider.getIcons());
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_item, item);
    }
}
