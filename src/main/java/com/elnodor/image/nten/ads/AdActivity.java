package com.elnodor.image.nten.ads;

import com.elnodor.image.nten.base.BaseActivity;

/**
 * Base of screens that may show ads. Its statics hold the interstitial timing of the session
 * (see AdFragment.showAd); the launcher resets them.
 */
public abstract class AdActivity extends BaseActivity {

    /** When the last interstitial was shown, in ms. */
    public static long lastAdTime;
    /** When the last interstitial was asked for, in ms. */
    public static long lastAdCheckTime;
    /** False while an interstitial is being loaded or shown. */
    public static boolean canShowAd = true;
}
