/*
 * Converts the display size into the units ad requests use, reading the current display metrics on
 * each call; a px to dp result divides by density, e.g. 1080 px at density 3.0 gives 360 dp.
 */
package com.elnodor.image.nten.ads;

import android.content.Context;

/**
 * Screen sizes for ad requests: image sizes in pixels, express (template) sizes in dp.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getExpressWidth(Context context) {
        return getScreenWidth(context) / context.getResources().getDisplayMetrics().density;
    }

    public static float getExpressHeight(Context context, int heightPx) {
        return heightPx / context.getResources().getDisplayMetrics().density;
    }
}
