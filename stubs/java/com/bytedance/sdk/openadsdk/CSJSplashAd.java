// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): it starts, and every ad request answers "no ad".
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

/** Stand-in for the Pangle SDK's CSJSplashAd (com.bytedance.sdk.openadsdk); the stand-in SDK never delivers one. */
public interface CSJSplashAd {

    void showSplashView(ViewGroup container);

    void setSplashAdListener(SplashAdListener listener);

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
