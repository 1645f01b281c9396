/*
 * Lists the device's videos in a three-column grid and plays the tapped one with SimplePlayer. The
 * adapter starts empty. loadLocalVideos scans media on a background thread and hands the list back
 * to the UI thread, which hides the loading indicator and replaces the adapter's data. The click
 * listener reads items from the adapter, so it sees whichever list was installed last.
 */
package com.elnodor.image.nten.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnodor.image.nten.ads.AdActivity;
import com.elnodor.image.nten.adapter.LocalAdapter;
import com.elnodor.image.nten.decoration.GridSpaceItemDecoration;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.pickmedialib.model.MediaFile;
import com.melrivel.pickmedialib.util.MediaUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public class LocalActivity extends AdActivity{

    @BindView(com.lanmao.wowohua.R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(com.lanmao.wowohua.R.id.rv)
    RecyclerView rv;

    private LocalAdapter adapter;

    private void initRecyclerView() {
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The decoration's column count matches the layout manager's 3, so spacing is computed for
        // the same grid; the two spacing values are 12 dp and 8 dp converted to pixels.
        rv.addItemDecoration(new GridSpaceItemDecoration(
                3,
                QMUIDisplayHelper.dp2px(mContext, 12),
                QMUIDisplayHelper.dp2px(mContext, 8)));
        // Starts with no data; the list arrives later from loadLocalVideos, so until then there
        // are no items to tap.
        adapter = new LocalAdapter(null);
        rv.setAdapter(adapter);
        loadLocalVideos();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                MediaFile localVideo = adapter.getItem(position);
                // Uses the item's name as the player title and its path as the source.
                SimplePlayer.playVideo(mActivity,localVideo.getName(),localVideo.getPath());
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return com.lanmao.wowohua.R.layout.activity_local;
    }

    @Override
    protected void init() {
        topbar.setTitle("本地视频播放");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        initRecyclerView();
    }

    private void loadLocalVideos() {
        showLoading("");
        // The scan runs off the main thread, and MediaUtils reports its results through the
        // Function1 callback.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaUtils.loadVideos(mContext, new Function1<ArrayList<MediaFile>, Unit>() {
                    @Override
                    public Unit invoke(ArrayList<MediaFile> localVideos) {
                        // Views may only be changed on the UI thread, so hiding the loader and
                        // setting the list are posted there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                adapter.setNewInstance(localVideos);
                            }
                        });
                        return null;
                    }
                });
            }
        }).start();
    }

}
