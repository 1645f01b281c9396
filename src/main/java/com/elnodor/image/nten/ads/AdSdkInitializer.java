/*
 * Initializes and starts the ad SDK and stores the personalised-ads setting in SharedPreferences.
 * init runs TTAdSdk.init only the first time, guarded by sdkInitialized, then asks startSdk to
 * start the SDK, where sdkStarting keeps a second call from starting it again. The saved ADNotice
 * flag feeds the personal_ads_type data into both the first config and the updates made by
 * setAdNoticeOpen.
 */
package com.elnodor.image.nten.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.elnodor.image.nten.App;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSdkInitializer {


    /**
     * sdkStarting is set before start and cleared only on failure, so after a failed start the
     * next init tries again; sdkInitialized is never reset.
     */
    private static boolean sdkStarting = false;
    private static boolean sdkInitialized = false;

    private static TTAdConfig buildAdConfig() {
        // The personalised-ads data is read from preferences when the config is built, so it
        // reflects the setting saved at init time.
        return new TTAdConfig.Builder()
                .appId(AdConfig.getAppId())
                .directDownloadNetworkType()
                .data(buildPersonalAdsJson(isAdNoticeOpen()))
                .allowShowNotify(true) // 是否允许sdk展示通知栏提示
                .debug(false) // 测试阶段打开，可以通过日志排查问题
                .supportMultiProcess(false) // 是否支持多进程，true支持
                .build();
    }

    private static void initSdk(TTAdSdk.Callback callback) {
        if (!sdkInitialized) {
            TTAdSdk.init(App.getInstance(), buildAdConfig());
            sdkInitialized = true;
        }
        // A start is attempted on every call, even when init already ran.
        startSdk(callback);
    }

    private static void startSdk(TTAdSdk.Callback callback) {
        if (!sdkStarting) {
            sdkStarting = true;
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    if (callback != null) {
                        callback.success();
                    }
                }

                @Override
                public void fail(int code, String msg) {
                    // Clearing the flag lets a later init call retry the start.
                    sdkStarting = false;
                    if (callback != null) {
                        callback.fail(code, msg);
                    }
                }
            });
        } else {
            // When a start was already requested, this callback gets success at once, without
            // waiting for that start to finish.
            if (callback != null) {
                callback.success();
            }
        }
    }


    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Builds a one-element JSON array such as [{"name":"personal_ads_type","value":"1"}] for true,
     * with value "0" for false. If building the JSON throws, the stack trace is printed and an
     * empty string is returned.
     */
    private static String buildPersonalAdsJson(boolean isPersonalAds) {
        try {
            // 构造personal_ads_type字段的json数据
            JSONArray personalAds = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", "personal_ads_type");//固定字符串,不可随意变更。
            jsonObject.put("value", isPersonalAds ? "1" : "0");  //"1"是开，“0”是关
            personalAds.put(jsonObject);
            return personalAds.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isAdNoticeOpen() {
        SharedPreferences sp = App.getInstance().getSharedPreferences("ADNotice", Context.MODE_PRIVATE);
        // Defaults to true, so personalised ads stay on until false is saved.
        return sp.getBoolean("isOpen", true);
    }


    public static void init(TTAdSdk.Callback callback) {
        initSdk(callback);
    }

    public static void setAdNoticeOpen(boolean isOpen) {
        // apply writes the preference asynchronously, and then the SDK receives a config that
        // carries only the new personal_ads_type data.
        App.getInstance().getSharedPreferences("ADNotice", Context.MODE_PRIVATE).edit().putBoolean("isOpen", isOpen).apply();
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                .data(buildPersonalAdsJson(isOpen))
                .build());
    }
}
