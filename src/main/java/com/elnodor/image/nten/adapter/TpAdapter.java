/*
 * Shows plain strings as rows, setting each one as the text of the title view, whose id comes from
 * the imported androidx.media R class.
 */
package com.elnodor.image.nten.adapter;

import androidx.annotation.NonNull;
import androidx.media.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TpAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.title, item);
    }

    protected TpAdapter() {
        super(0);
    }
}
