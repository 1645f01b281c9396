/*
 * Lists videos with a thumbnail and title, and shows a compression status line only on the row
 * whose position equals currentPosition.
 */
package com.elnodor.image.nten.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanmao.wowohua.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.melrivel.pickmedialib.model.MediaFile;

public class CompressVidAdapter extends BaseQuickAdapter<MediaFile, BaseViewHolder> {

    /**
     * currentPosition is the row that shows status, and progress picks its text: 100 means done,
     * -100 means failed, and any other value is printed as a percentage.
     */
    private int currentPosition;
    private int progress;

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, MediaFile item) {
        QMUIRadiusImageView2 qiv_item2 = helper.getView(R.id.qiv2_item);
        Glide.with(getContext()).load(item.getPath()).into(qiv_item2);
        helper.setText(R.id.tv_item1, item.getTitle());

        int position = getItemPosition(item);
        TextView tv_item2 = helper.getView(R.id.tv_item2);
        // Other rows hide the status line with GONE, so a recycled view never keeps an earlier
        // row's text. For example, progress 42 on the current row reads as 42%.
        if (position == currentPosition) {
            tv_item2.setVisibility(View.VISIBLE);
            tv_item2.setText(progress == 100 ? "压缩完成~" :
                    progress == -100 ? "压缩失败！" : "压缩中 " + progress + "%");
        } else {
            tv_item2.setVisibility(View.GONE);
        }
    }

    protected CompressVidAdapter() {
        super(0);
    }
}
