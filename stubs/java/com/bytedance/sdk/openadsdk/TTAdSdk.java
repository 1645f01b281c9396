// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): it starts, and every ad request answers "no ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Pangle (CSJ) ad SDK entry TTAdSdk (com.bytedance.sdk.openadsdk): init and start
 * succeed and the latest config is kept; no ad is ever served (see TTAdNative).
 */
public final class TTAdSdk {

    private static TTAdConfig config;

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        Log.i("TTAdSdk", "started, app id " + config.getAppId());
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    /** Replaces the config in use (the personalised-ads switch sends its data this way). */
    public static void updateAdConfig(TTAdConfig adConfig) {
        config = adConfig;
        Log.i("TTAdSdk", "config data " + adConfig.getData());
    }
}
