/*
 * start packs a DataModel as the extra "article", and init reads it back under the same key to
 * fill the name, description and image views.
 */
package com.elnodor.image.nten.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanmao.wowohua.R;
import com.elnodor.image.nten.base.BaseActivity;
import com.elnodor.image.nten.entity.DataModel;

/**
 * Shows one movie entry: its name, image and description.
 */
public class ArticleDetailActivity extends BaseActivity {

    public static void start(Activity activity, DataModel article) {
        // The key "article" must match the one init reads with getSerializableExtra.
        activity.startActivity(new Intent(activity, ArticleDetailActivity.class).putExtra("article", article));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void init() {
        DataModel article = (DataModel) getIntent().getSerializableExtra("article");
        ((TextView) findViewById(R.id.tv_name)).setText(article.getName());
        ((TextView) findViewById(R.id.tv_desc)).setText(article.getMiaoshu());
        // Glide shows the launcher icon until the image has loaded or if it fails to load.
        Glide.with(this).load(article.getImg()).placeholder(R.mipmap.ic_launcher).into((ImageView) findViewById(R.id.img));
    }
}
