/** Stand-in for the video-effect library's MagicFilterFactory (com.marvhong.videoeffect). */
package com.marvhong.videoeffect.helper;

public class MagicFilterFactory {
    /** String resource id of the filter's name. */
    public static int filterType2Name(MagicFilterType type) {
        return type.nameId;
    }

    /** Drawable resource id of the filter's thumbnail. */
    public static int filterType2Thumb(MagicFilterType type) {
        return type.thumbId;
    }
}
