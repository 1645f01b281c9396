// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): it starts, and every ad request answers "no ad".
package com.bytedance.sdk.openadsdk;

import android.view.View;

/** Stand-in for the Pangle SDK's TTNativeExpressAd (com.bytedance.sdk.openadsdk); the stand-in SDK never delivers one. */
public interface TTNativeExpressAd {

    View getExpressAdView();
}
