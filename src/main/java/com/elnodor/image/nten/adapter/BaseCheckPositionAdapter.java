/*
 * Base for list adapters that mark one row as chosen through the public selectedPosition field,
 * which subclasses compare with each row's position when binding.
 */
package com.elnodor.image.nten.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseCheckPositionAdapter<T,VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    public int selectedPosition;

    protected BaseCheckPositionAdapter() {
        super(0);
    }
}
