// Stand-in for Umeng analytics: records init only.
package com.umeng.analytics;

import android.util.Log;

/** Stand-in for Umeng's MobclickAgent (com.umeng.analytics): logs the page mode, collects nothing. */
public final class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.i("MobclickAgent", "page collection " + mode);
    }
}
