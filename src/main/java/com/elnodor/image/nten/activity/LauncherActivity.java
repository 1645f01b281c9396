/*
 * Startup screen that fetches remote ad settings, stores them in the static AdConfig fields, and
 * then either shows a full-screen splash ad or goes straight to MainActivity. Control runs from
 * init to loadAdConfig, then prepareSplash, then initAdSdk 500 ms later, then loadSplashAd. The
 * normal paths end in goToMain, which starts MainActivity and finishes this activity. The config
 * request is retried on error, and each later step reads the AdConfig values written by its
 * response handler, so the request has to finish before the SDK is set up. A failed SDK setup sets
 * AdConfig.adClosed, so anything else reading that flag also skips ads.
 */
package com.elnodor.image.nten.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.lanmao.wowohua.R;
import com.elnodor.image.nten.App;
import com.elnodor.image.nten.MainActivity;
import com.elnodor.image.nten.ads.AdActivity;
import com.elnodor.image.nten.ads.AdConfig;
import com.elnodor.image.nten.ads.AdSdkInitializer;
import com.elnodor.image.nten.ads.ScreenUtils;
import com.elnodor.image.nten.base.BaseActivity;
import com.elnodor.image.nten.entity.AdConfigModel;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DisposableObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class LauncherActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    @BindView(R.id.tvRecordNumber)
    TextView tvRecordNumber;
    /**
     * Counts config requests made so far, starting at 1. onError retries while it is at most 2, so
     * errors on the first and second tries (1→2, 2→3) send another request, and a third error (3 >
     * 2) moves on with whatever AdConfig already holds.
     */
    private int retryCount = 1;

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 turns off the exit animation, so leaving for MainActivity, or finishing
        // early in init, shows no transition.
        overridePendingTransition(0, 0);
    }

    /**
     * 跳转主界面
     */
    private void goToMain() {
        startActivity(new Intent(LauncherActivity.this, MainActivity.class));
        // The container is null once the binding has been undone; clearing it removes the splash
        // ad view before the activity closes.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }
    /**
     * Starts the analytics SDK with AdConfig.umengId, which loadAdConfig may have replaced, and
     * the build's channel string, then turns on automatic page collection.
     */
    private void initUmeng() {
        // 初始化友盟
        UMConfigure.init(this, AdConfig.umengId, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 初始化广告sdk
     */
    private void initAdSdk() {
        // Runs only from prepareSplash. When ads are off, whether from the config or because no
        // splash code id arrived, it goes straight to the main screen without starting the
        // analytics or ad SDK.
        if (!AdConfig.adClosed) {
            initUmeng();
            Log.i("广告TAG", "开始初始化");
            AdSdkInitializer.init(new TTAdSdk.Callback() {
                @Override
                public void fail(int code, String msg) {
                    Log.i("广告TAG", "初始化失败");
                    // Marking ads closed here lets later readers of AdConfig.adClosed skip ads for
                    // this session; navigation is posted to the UI thread because it starts an
                    // activity and touches views.
                    AdConfig.adClosed = true;
                    runOnUiThread(LauncherActivity.this::goToMain);
                }

                @Override
                public void success() {
                    Log.i("广告TAG", "初始化成功");
                    // splashAdEnabled comes from the config response; when it is false the SDK
                    // stays initialized but no splash is requested.
                    if (AdConfig.splashAdEnabled) {
                        loadSplashAd();
                    } else {
                        runOnUiThread(LauncherActivity.this::goToMain);
                    }
                }
            });
        } else {
            goToMain();
        }
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        // 创建广告请求参数AdSlot
        int screenWidthPx =  ScreenUtils.getScreenWidth(this);
        int screenHeightPx =  ScreenUtils.getScreenHeight(this);
        float expressViewWidth = ScreenUtils.getExpressWidth(this);
        // Both the express size and the full-screen pixel size go on the AdSlot; the express
        // height is computed by ScreenUtils from the screen height just read.
        float expressViewHeight = ScreenUtils.getExpressHeight(this, screenHeightPx);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(screenWidthPx, screenHeightPx)
                .build();

        // 请求广告
        TTAdManager adManager = AdSdkInitializer.getAdManager();
        // Load and render failures both lead to goToMain. A successful load does nothing on its
        // own, because the ad is only shown once rendering succeeds.
        adManager.createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadFail(CSJAdError error) {
                goToMain();
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
                goToMain();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                // A null ad returns here without showing anything and without navigating.
                if (csjSplashAd == null) {
                    return;
                }
                // The container is made visible and handed to the ad to draw into; the close
                // callback set next is what moves on to MainActivity.
                mSplashContainer.setVisibility(View.VISIBLE);
                csjSplashAd.showSplashView(mSplashContainer);
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {

                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                        // Any close, whatever type is passed in i, leads to the main screen.
                        goToMain();
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdClicked");
                    }
                });
            }
        }, 3500);
    }


    //获取广告开启配置
    private void loadAdConfig() {
        RxHttpFormParam httpParams = RxHttp.postForm("api/queryAdIdByPackage");
        // The package name is a fixed prefix plus the build's channel string, so the server's
        // answer depends on the channel.
        httpParams.add("packageName", "com.lanmao.wowohua."+App.getInstance().getString(R.string.channel));
        // RxLife.toMain delivers results on the main thread and ties the subscription to this
        // activity's lifecycle, so onNext and onError can touch views and create the Handler in
        // prepareSplash.
        httpParams.asClass(
                AdConfigModel.class).
                to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<AdConfigModel>() {

                    @Override
                    public void onNext(@NonNull AdConfigModel retData) {
                        // Only code 200 with status 1 copies the ids and flags. Any other response
                        // keeps the previous ids and sets adClosed from closeAd alone; for
                        // example, code 500 with closeAd 0 leaves ads on.
                        if (retData.getCode() == 200 && 1 == retData.getStatus()) {
                            AdConfig.setAdAppId(retData.getAdAppId());
                            AdConfig.setSplashCodeId(retData.getSplashCodeId());
                            AdConfig.setVideoCodeId(retData.getVideoCodeId());
                            AdConfig.setDialogCodeId(retData.getDialogCodeId());
                            AdConfig.setBannerCodeId(retData.getBannerCodeId());
                            AdConfig.setFeedCodeId(retData.getFeedCodeId());
                            AdConfig.setBannerCodeId600x150(retData.getBannerCodeId_600x150());
                            AdConfig.setSplashCodeIdOther(retData.getSplashCodeId_other());

                            boolean adClosedOnline = AdConfig.adClosed;
                            // The default is the current adClosed value. A channel listed below
                            // replaces it with whether that channel's field equals the fixed
                            // string, ignoring case; an unlisted channel keeps the default.
                            switch (App.getInstance().getString(R.string.channel)) {
                                case "huawei":
                                    adClosedOnline = "1.4".equalsIgnoreCase(retData.getHuawei());
                                    break;
                                case "tecent":
                                    adClosedOnline = "1.4".equalsIgnoreCase(retData.getTencent());
                                    break;
                                case "oppo":
                                    adClosedOnline = "1.4".equalsIgnoreCase(retData.getOppo());
                                    break;
                                case "xiaomi":
                                    adClosedOnline = "1.4".equalsIgnoreCase(retData.getXiaomi());
                                    break;
                                case "baidu":
                                    adClosedOnline = "1.4".equalsIgnoreCase(retData.getBaidu());
                                    break;
                                case "honor":
                                    adClosedOnline = "1.4".equalsIgnoreCase(retData.getHonor());
                                    break;
                                case "vivo":
                                    adClosedOnline = "1.4".equalsIgnoreCase(retData.getVivo());
                                    break;
                                case "three":
                                    adClosedOnline = "1.4".equalsIgnoreCase(retData.getThree());
                                    break;
                            }
                            // closeAd of 1 overrides the channel result, turning ads off for every
                            // channel at once.
                            if (retData.getCloseAd() == 1) {
                                adClosedOnline = true;
                            }
                            AdConfig.adMode = retData.getVacation();
                            AdConfig.adMode = retData.getAdMode();
                            AdConfig.adClosed = adClosedOnline;
                            // A value of 1 turns that ad type off; any other value, including 0,
                            // leaves it on.
                            AdConfig.splashAdEnabled = retData.getIsShowSplashAd() != 1;
                            AdConfig.videoAdEnabled = retData.getIsShowVideoAd() != 1;
                            // The analytics key is replaced only by one longer than 5 characters;
                            // otherwise the current key stays.
                            if (retData.getUmengId() != null && retData.getUmengId().length() > 5) {
                                AdConfig.umengId = retData.getUmengId();
                            }
                            // An empty record number keeps the earlier value, which prepareSplash
                            // then shows.
                            if (!TextUtils.isEmpty(retData.getRecordNumber())) {
                                AdConfig.recordNumber = retData.getRecordNumber();
                            }

                        } else {
                            AdConfig.adClosed = 1 == retData.getCloseAd();
                        }
                        // Both branches continue to prepareSplash, so the splash flow starts even
                        // when the server rejects the request.
                        prepareSplash();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (retryCount > 2) {
                            prepareSplash();
                        } else {
                            //网络错误，最多尝试3次
                            retryCount++;
                            // The retry re-enters loadAdConfig with a new subscription; because
                            // retryCount is a field, the count carries across calls.
                            loadAdConfig();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void prepareSplash() {
        // The record number is shown only when one is known, from this response or an earlier
        // value.
        if (!TextUtils.isEmpty(AdConfig.recordNumber)) {
            tvRecordNumber.setText(AdConfig.recordNumber);
        }
        // Without a splash code id no splash can be requested, so ads are turned off for the rest
        // of the flow.
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            AdConfig.adClosed = true;
        }
        // Handler() binds to the current thread's looper, which is the main one here, and waits
        // 500 ms before setting up the SDK.
        new Handler().postDelayed(this::initAdSdk, 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void init() {
        // When the system brings an existing task forward through this entry, the launcher
        // finishes at once instead of reloading the config and showing another splash.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Resets AdActivity's shared static timing values and show flag, so ad timing starts fresh
        // for this launch.
        AdActivity.lastAdTime = AdActivity.lastAdCheckTime = 0;
        AdActivity.canShowAd = true;
        loadAdConfig();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Both window calls must happen before any content view is set, so they come ahead of
        // super.onCreate; the result is a full-screen screen with no title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }
}
