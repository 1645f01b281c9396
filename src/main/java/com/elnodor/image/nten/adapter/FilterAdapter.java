/*
 * Shows filters as icon-and-title rows and reveals the iv_item2 marker only on the row whose
 * position matches the inherited selectedPosition; the marker moves only when rows are rebound
 * after that field changes.
 */
package com.elnodor.image.nten.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanmao.wowohua.R;
import com.elnodor.image.nten.entity.FilterModel;

public class FilterAdapter extends BaseCheckPositionAdapter<FilterModel, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, FilterModel item) {
        helper.setImageResource(R.id.iv_item1, item.getIcon());
        helper.setText(R.id.tv_item, item.getTitle());
        helper.setVisible(R.id.iv_item2, selectedPosition == getItemPosition(item));
    }
}
