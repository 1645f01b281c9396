package com.elnodor.image.nten.entity;

import com.lanmao.wowohua.R;
import com.marvhong.videoeffect.b.a;
import com.marvhong.videoeffect.b.b_2;
import com.elnodor.image.nten.App;

import java.util.ArrayList;

/**
 * The static lists are filled lazily and shared by every caller. Any change made to a returned
 * list is seen everywhere.
 */
public class FilterModel {


    /**
     * Never filled here, so it stays empty.
     */
    private static final ArrayList<FilterModel> imageModel = new ArrayList<>();
    private static final ArrayList<FilterModel> videoModel = new ArrayList<>();
    private static final ArrayList<FilterModel> albumModel = new ArrayList<>();

    private final int icon;
    private final String title;
    /**
     * Only video entries get a type; image entries keep null.
     */
    private b_2 type;

    public FilterModel(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    /**
     * Fills only while the list is empty, so later calls reuse the same thirteen entries. Index 0
     * is the unfiltered original.
     */
    public static ArrayList<FilterModel> getImageModel() {
        if (imageModel.isEmpty()) {
            imageModel.add(new FilterModel(R.mipmap.ic_filter_origina, "原图"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter01, "软化"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter02, "暗黑"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter03, "经典"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter04, "华丽"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter05, "复古"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter06, "黑白"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter07, "电影"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter08, "回忆"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter09, "优格"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter10, "流年"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter11, "发光"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter12, "马赛克"));
        }
        return imageModel;
    }

    /**
     * Fourteen entries in array order, with NONE at index 0. Titles are read once, on the first
     * fill, and kept afterwards.
     */
    public static ArrayList<FilterModel> getVideoModel() {
        if (videoModel.isEmpty()) {
            b_2[] values = new b_2[]{
                    b_2.NONE, b_2.INVERT, b_2.SEPIA,
                    b_2.BLACKANDWHITE, b_2.TEMPERATURE, b_2.OVERLAY, b_2.BARRELBLUR, b_2.POSTERIZE, b_2.CONTRAST, b_2.GAMMA,
                    b_2.HUE, b_2.CROSSPROCESS, b_2.GRAYSCALE, b_2.CGACOLORSPACE
            };

            for (b_2 filter : values) {
                FilterModel model = new FilterModel(a.b(filter), App.getInstance().getString(a.a(filter)));
                model.setType(filter);
                videoModel.add(model);
            }
        }
        return videoModel;
    }


    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public b_2 getType() {
        return type;
    }

    public void setType(b_2 type) {
        this.type = type;
    }
}
