/** Stand-in for the video-effect library's MagicFilterFactory (com.marvhong.videoeffect), kept under its obfuscated name. */
package com.marvhong.videoeffect.b;

public class a {
    /** String resource id of the filter's name. */
    public static int a(b_2 type) {
        return type.nameId;
    }

    /** Drawable resource id of the filter's thumbnail. */
    public static int b(b_2 type) {
        return type.thumbId;
    }
}
