/*
 * Holds one parsed ad config answer, which is read only through getters: the class has no setters
 * and checks nothing itself. Callers decide from code, status and the on/off flags whether the
 * slot ids and channel values apply at all.
 */
package com.elnodor.image.nten.entity;

/**
 * The server's ad config for one package (api/queryAdIdByPackage). Field names are the JSON keys.
 * It applies only when code is 200 and status is 1; closeAd, isShowSplashAd and isShowVideoAd use
 * 1 for off, and a channel field of "1.4" turns ads off for that channel.
 */
public class AdConfigModel {

    /**
     * Check these two before reading any other field; the getters return whatever was stored,
     * whatever the code is.
     */
    private int code;
    private int status;
    private int closeAd;
    private int isShowSplashAd;
    private int isShowVideoAd;
    private int vacation;
    private int adMode;
    /**
     * Ad platform app id, followed by one slot id per placement the field names: splash, video,
     * dialog, banner and feed, plus a second banner and a second splash slot.
     */
    private String adAppId;
    private String splashCodeId;
    private String videoCodeId;
    private String dialogCodeId;
    private String bannerCodeId;
    private String feedCodeId;
    private String bannerCodeId_600x150;
    private String splashCodeId_other;
    /**
     * Channel values are kept as text rather than numbers, so a value such as "1.4" stays exactly
     * as the server wrote it.
     */
    private String huawei;
    private String tencent;
    private String oppo;
    private String xiaomi;
    private String baidu;
    private String honor;
    private String vivo;
    private String three;
    private String umengId;
    private String recordNumber;

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public int getCloseAd() {
        return closeAd;
    }

    public int getIsShowSplashAd() {
        return isShowSplashAd;
    }

    public int getIsShowVideoAd() {
        return isShowVideoAd;
    }

    public int getVacation() {
        return vacation;
    }

    public int getAdMode() {
        return adMode;
    }

    public String getAdAppId() {
        return adAppId;
    }

    public String getSplashCodeId() {
        return splashCodeId;
    }

    public String getVideoCodeId() {
        return videoCodeId;
    }

    public String getDialogCodeId() {
        return dialogCodeId;
    }

    public String getBannerCodeId() {
        return bannerCodeId;
    }

    public String getFeedCodeId() {
        return feedCodeId;
    }

    public String getBannerCodeId_600x150() {
        return bannerCodeId_600x150;
    }

    public String getSplashCodeId_other() {
        return splashCodeId_other;
    }

    public String getHuawei() {
        return huawei;
    }

    public String getTencent() {
        return tencent;
    }

    public String getOppo() {
        return oppo;
    }

    public String getXiaomi() {
        return xiaomi;
    }

    public String getBaidu() {
        return baidu;
    }

    public String getHonor() {
        return honor;
    }

    public String getVivo() {
        return vivo;
    }

    public String getThree() {
        return three;
    }

    public String getUmengId() {
        return umengId;
    }

    public String getRecordNumber() {
        return recordNumber;
    }
}
