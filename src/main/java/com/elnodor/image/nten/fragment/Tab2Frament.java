/*
 * Movie screen with a banner image, a horizontal category bar and a three-column grid of DataModel
 * items from DataSource. Picking category n shows the fixed 20-item slice that starts at n*20.
 * Grid and banner taps store the chosen item and call showAd. When the base class calls
 * onViewReady, a posted task opens ArticleDetailActivity for whatever was stored and then clears
 * it.
 */
package com.elnodor.image.nten.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanmao.wowohua.R;
import com.elnodor.image.nten.activity.ArticleDetailActivity;
import com.elnodor.image.nten.ads.AdFragment;
import com.elnodor.image.nten.adapter.Tab2Adapter;
import com.elnodor.image.nten.adapter.Tab3Adapter;
import com.elnodor.image.nten.util.DataSource;
import com.elnodor.image.nten.decoration.GridSpaceItemDecoration;
import com.elnodor.image.nten.entity.DataModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.fl_feed)
    FrameLayout fl;
    private Tab2Adapter gridAdapter;
    private Tab3Adapter categoryAdapter;

    /**
     * The position in this list selects the slice in filterData, so labels and slices must stay in
     * the same order.
     */
    private List<String> categories = Arrays.asList("全部电影", "爱情电影", "喜剧电影", "犯罪电影");
    private DataModel pendingArticle;
    private DataModel selectedArticle;

    private void onCategoryClick(BaseQuickAdapter adapter, View view, int position) {
        //筛选数据
        filterData(position);
    }

    /**
     * Position 2 gives subList(40, 60), which is items 40 to 59 because the end index is
     * exclusive; DataSource must hold at least 80 items or subList throws. Any position outside 0
     * to 3 leaves the list empty and clears the grid.
     */
    private void filterData(int position) {
        List<DataModel> data = new ArrayList<>();
        switch (position) {
            case 0:
                data = DataSource.getData().subList(0, 20);
                break;
            case 1:
                data = DataSource.getData().subList(20, 40);

                break;
            case 2:
                data = DataSource.getData().subList(40, 60);

                break;
            case 3:
                data = DataSource.getData().subList(60, 80);

                break;
        }
        gridAdapter.setNewInstance(data);
    }

    private void initGrid() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The three-column grid manager replaces the linear one, and the decoration's column count
        // of 3 matches it.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(getContext(), 10), QMUIDisplayHelper.dp2px(getContext(), 10)));

        gridAdapter = new Tab2Adapter();
        rv.setAdapter(gridAdapter);

        gridAdapter.setOnItemClickListener((adapter, view, position) -> onGridItemClick(adapter, view, position));
        // Loads the first slice so the grid is filled before any category is tapped.
        filterData(0);
    }

    private void initCategoryList() {
        list.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        categoryAdapter = new Tab3Adapter(categories);
        list.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> onCategoryClick(adapter, view, position));
    }

    private void initBanner() {
        // The banner always shows item 30, which lies in the second category's slice.
        DataModel article = DataSource.getData().get(30);
        Glide.with(getContext()).load(article.getImg())
                .placeholder(R.mipmap.ic_launcher)
                .into(img);
        // The tap target is the bg view, not img; the tap stores the banner item for onViewReady
        // to open.
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingArticle = article;
                showAd();
            }
        });
    }

    private void onGridItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedArticle = gridAdapter.getItem(position);
        showAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        showFeedAd(fl);
        initGrid();
        initBanner();
        initCategoryList();
    }

    @Override
    protected void onViewReady() {
        rv.post(new Runnable() {
            @Override
            public void run() {
                // Both fields are checked independently, so if both were set, two detail screens
                // open; each is cleared so that it opens only once.
                if (pendingArticle != null) {
                    ArticleDetailActivity.start(mActivity, pendingArticle);
                }
                pendingArticle = null;
                if (selectedArticle != null) {
                    ArticleDetailActivity.start(mActivity, selectedArticle);
                }
                selectedArticle = null;
            }
        });
    }
}
