/*
 * Builds the filter choices shown as icon-and-title entries: getImageModel fills a static list of
 * thirteen fixed image filters, and getVideoModel fills another with fourteen entries derived from
 * MagicFilterType values through MagicFilterFactory. Both lists fill lazily on first call and are
 * then returned as the same shared instance, so any edit a caller makes persists for every later
 * caller.
 */
package com.elnodor.image.nten.entity;

import com.lanmao.wowohua.R;
import com.marvhong.videoeffect.helper.MagicFilterFactory;
import com.marvhong.videoeffect.helper.MagicFilterType;
import com.elnodor.image.nten.App;

import java.util.ArrayList;

public class FilterModel {


    private static final ArrayList<FilterModel> imageModel = new ArrayList<>();
    private static final ArrayList<FilterModel> videoModel = new ArrayList<>();
    private static final ArrayList<FilterModel> albumModel = new ArrayList<>();

    /**
     * A resource id: a mipmap for image filters, or whatever int filterType2Thumb returns for
     * video filters.
     */
    private final int icon;
    private final String title;
    /**
     * Set only for video filters; image filter entries keep it null, so callers must not rely on
     * it for getImageModel's items.
     */
    private MagicFilterType type;

    public FilterModel(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public static ArrayList<FilterModel> getImageModel() {
        // Filling happens only while the list is empty, so a caller that clears the returned list
        // causes the next call to add all thirteen entries again.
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

    public static ArrayList<FilterModel> getVideoModel() {
        if (videoModel.isEmpty()) {
            MagicFilterType[] values = new MagicFilterType[]{
                    MagicFilterType.NONE, MagicFilterType.INVERT, MagicFilterType.SEPIA,
                    MagicFilterType.BLACKANDWHITE, MagicFilterType.TEMPERATURE, MagicFilterType.OVERLAY,
                    MagicFilterType.BARRELBLUR, MagicFilterType.POSTERIZE, MagicFilterType.CONTRAST, MagicFilterType.GAMMA,
                    MagicFilterType.HUE, MagicFilterType.CROSSPROCESS, MagicFilterType.GRAYSCALE, MagicFilterType.CGACOLORSPACE
            };

            for (MagicFilterType filter : values) {
                // The title comes from resolving filterType2Name's result as a string resource
                // through the App instance, so this can run only once App.getInstance() returns a
                // live context.
                FilterModel model = new FilterModel(MagicFilterFactory.filterType2Thumb(filter),
                        App.getInstance().getString(MagicFilterFactory.filterType2Name(filter)));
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

    public MagicFilterType getType() {
        return type;
    }

    public void setType(MagicFilterType type) {
        this.type = type;
    }
}
