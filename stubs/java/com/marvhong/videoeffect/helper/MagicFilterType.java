/** Stand-in for the video-effect library's MagicFilterType (com.marvhong.videoeffect): the filter types. */
package com.marvhong.videoeffect.helper;

import com.lanmao.wowohua.R;

public enum MagicFilterType {
    NONE(R.string.filter_none, R.drawable.filter_none),
    INVERT(R.string.filter_invert, R.drawable.filter_invert),
    SEPIA(R.string.filter_sepia, R.drawable.filter_sepia),
    BLACKANDWHITE(R.string.filter_blackandwhite, R.drawable.filter_blackandwhite),
    TEMPERATURE(R.string.filter_temperature, R.drawable.filter_temperature),
    OVERLAY(R.string.filter_overlay, R.drawable.filter_overlay),
    BARRELBLUR(R.string.filter_barrelblur, R.drawable.filter_barrelblur),
    POSTERIZE(R.string.filter_posterize, R.drawable.filter_posterize),
    CONTRAST(R.string.filter_contrast, R.drawable.filter_contrast),
    GAMMA(R.string.filter_gamma, R.drawable.filter_gamma),
    HUE(R.string.filter_hue, R.drawable.filter_hue),
    CROSSPROCESS(R.string.filter_crossprocess, R.drawable.filter_crossprocess),
    GRAYSCALE(R.string.filter_grayscale, R.drawable.filter_grayscale),
    CGACOLORSPACE(R.string.filter_cgacolorspace, R.drawable.filter_cgacolorspace);

    final int nameId;
    final int thumbId;

    MagicFilterType(int nameId, int thumbId) {
        this.nameId = nameId;
        this.thumbId = thumbId;
    }
}
