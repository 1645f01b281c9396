// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): it starts, and every ad request answers "no ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the Pangle SDK's TTAdManager (com.bytedance.sdk.openadsdk): makes ad loaders. */
public final class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
