/*
 * Static fields shared by the whole process. adClosed, splashAdEnabled and videoAdEnabled decide
 * whether ads are shown, and the code ids pick which ad unit each slot loads. AdFragment reads
 * adClosed, videoAdEnabled and the dialog, banner and feed ids, while AboutActivity shows
 * recordNumber.
 */
package com.elnodor.image.nten.ads;

/**
 * The ad switches and ad ids of this run. The launcher fills them from the server's config.
 */
public class AdConfig {

    /**
     * True turns off every ad that AdFragment loads: interstitial, feed and banner.
     */
    public static boolean adClosed = false;
    public static boolean splashAdEnabled = true;
    public static boolean videoAdEnabled = true;
    public static int adMode;
    /** Umeng app key; a longer one from the server replaces it. */
    public static String umengId = "";
    /**
     * null until it is set. AboutActivity uses it directly as the text of its record-number view.
     */
    public static String recordNumber;

    /**
     * These are private and are reached through the setters. AdFragment reads the dialog, banner
     * and feed ids through their getters.
     */
    private static String appId = "";
    private static String splashCodeId = "";
    private static String videoCodeId = "";
    private static String dialogCodeId = "";
    private static String bannerCodeId = "";
    private static String feedCodeId = "";
    private static String bannerCodeId600x150 = "";
    private static String splashCodeIdOther = "";

    public static String getAppId() {
        return appId;
    }

    public static void setAdAppId(String id) {
        appId = id;
    }

    public static String getSplashCodeId() {
        return splashCodeId;
    }

    public static void setSplashCodeId(String id) {
        splashCodeId = id;
    }

    public static void setVideoCodeId(String id) {
        videoCodeId = id;
    }

    public static String getDialogCodeId() {
        return dialogCodeId;
    }

    public static void setDialogCodeId(String id) {
        dialogCodeId = id;
    }

    public static String getBannerCodeId() {
        return bannerCodeId;
    }

    public static void setBannerCodeId(String id) {
        bannerCodeId = id;
    }

    public static String getFeedCodeId() {
        return feedCodeId;
    }

    public static void setFeedCodeId(String id) {
        feedCodeId = id;
    }

    public static void setBannerCodeId600x150(String id) {
        bannerCodeId600x150 = id;
    }

    public static void setSplashCodeIdOther(String id) {
        splashCodeIdOther = id;
    }
}
