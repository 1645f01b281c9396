package com.elnodor.image.nten.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import butterknife.ButterKnife;

/**
 * Base of the tab pages. A click that should be preceded by an interstitial records its action
 * and calls showAd(); onViewReady() then runs it once the ad step is over (ad closed, no ad, or
 * ads off).
 */
public abstract class AdFragment extends Fragment {

    /** At most one interstitial a minute, and after a "no ad" no new request for ten seconds. */
    private static final long AD_INTERVAL = 60_000;
    private static final long AD_CHECK_INTERVAL = 10_000;

    protected Context mContext;
    protected Activity mActivity;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    /** The after-ad hook. */
    protected void onViewReady() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();
        mActivity = getActivity();
        initView();
    }

    /**
     * Shows an interstitial when ads are on and the timing allows, and calls onViewReady when it
     * closes; otherwise calls onViewReady at once.
     */
    public void showAd() {
        long now = System.currentTimeMillis();
        if (AdConfig.adClosed || !AdConfig.videoAdEnabled || !AdActivity.canShowAd
                || now - AdActivity.lastAdTime < AD_INTERVAL || now - AdActivity.lastAdCheckTime < AD_CHECK_INTERVAL) {
            onViewReady();
            return;
        }
        AdActivity.canShowAd = false;
        AdActivity.lastAdCheckTime = now;
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConfig.getDialogCodeId()).build();
        AdSdkInitializer.getAdManager().createAdNative(mActivity).loadFullScreenVideoAd(adSlot,
                new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        AdActivity.canShowAd = true;
                        onViewReady();
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                        AdActivity.lastAdTime = System.currentTimeMillis();
                        ad.setFullScreenVideoAdInteractionListener(() -> {
                            AdActivity.canShowAd = true;
                            onViewReady();
                        });
                        ad.showFullScreenVideoAd(mActivity);
                    }
                });
    }

    public void showFeedAd(FrameLayout container) {
        loadExpressAd(AdConfig.getFeedCodeId(), container);
    }

    public void showBannerAd(View bannerView) {
        if (bannerView instanceof ViewGroup) {
            loadExpressAd(AdConfig.getBannerCodeId(), (ViewGroup) bannerView);
        }
    }

    /**
     * Puts the first ad that comes into the container; with no ad the container stays as it is.
     */
    private void loadExpressAd(String codeId, ViewGroup container) {
        if (AdConfig.adClosed) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).build();
        AdSdkInitializer.getAdManager().createAdNative(mContext).loadNativeExpressAd(adSlot,
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        if (!ads.isEmpty() && isAdded()) {
                            container.removeAllViews();
                            container.addView(ads.get(0).getExpressAdView());
                        }
                    }
                });
    }
}
