/*
 * Screen where the user pastes or types a link, which is handed to a VideoDownloader bound to the
 * page's web view. When the downloader reports a playable address through onVideoReady,
 * SimplePlayer plays it. Buttons route through onClick: paste appends clipboard text, clear
 * empties the field, and play picks the last URL found in the field. onResume and onStop mute and
 * restore audio through webPlayer, so they rely on init having set it.
 */
package com.elnodor.image.nten.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanmao.wowohua.R;
import com.elnodor.image.nten.ads.AdActivity;
import com.elnodor.image.nten.base.VideoDownloader;
import com.elnodor.image.nten.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class LinkActivity extends AdActivity implements VideoDownloader.VideoReadyListener {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.et_url)
    EditText et_url;
    @BindView(R.id.webView)
    ProgressWebView webView;

    private VideoDownloader webPlayer;
    private String url;
    /**
     * Fetched on the first clipboard read and reused afterwards.
     */
    private ClipboardManager clipboardManager;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_link;
    }


    @Override
    public void onVideoReady(@NonNull String url) {
        SimplePlayer.playVideo(mContext,"播放视频",url);
    }


    /**
     * Returns the first clipboard item's text, or an empty string when there is no clip, the item
     * has no text, or reading throws; the paste button treats empty as nothing to paste.
     */
    public String getClipboardText() {
        try {
            if (clipboardManager == null) {
                clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            }
            ClipData primaryClip = clipboardManager.getPrimaryClip();
            if (primaryClip != null && primaryClip.getItemCount() > 0) {
                CharSequence text = primaryClip.getItemAt(0).getText();
                if (text == null) {
                    return "";
                } else {
                    return text.toString();
                }
            }
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    protected void init() {
        topbar.setTitle("链接播放").setTextColor(Color.BLACK);
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        webPlayer = new VideoDownloader(mActivity, webView);
        webPlayer.setVideoReadyListener(this);
        webPlayer.setupWebView();
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qtv_paste:
                String clipboardText = getClipboardText();
                if (TextUtils.isEmpty(clipboardText)) {
                    showNormalTip(topbar, "没有内容可复制");
                } else {
                    et_url.append(clipboardText);
                }
                break;
            case R.id.qtv_clear:
                et_url.setText("");
                break;
            case R.id.bofang:
                String text = et_url.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    showErrorTip(et_url, "请输入网址");
                    return;
                }
                // Writing the trimmed text back replaces the field's contents and puts the cursor
                // at the end; getUrls then returns the URL spans the field holds.
                et_url.setText(text);
                et_url.setSelection(text.length());
                URLSpan[] urls = et_url.getUrls();
                if (urls == null || urls.length == 0) {
                    showErrorTip(topbar, "未解析到视频链接");
                    return;
                }
                // With several links in the text the last one wins; for example, two pasted links
                // load the second.
                url = urls[urls.length - 1].getURL();
                // Addresses containing this substring go to requestDownload; all others are opened
                // as a page in the web view.
                if (url.contains("douyin")) {
                    webPlayer.requestDownload(url);
                } else {
                    webPlayer.loadPage(url);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // Audio is muted while the screen is in front and restored in onStop, so the two calls
        // pair up across each visible period.
        webPlayer.muteAudio();
        super.onResume();
    }

    @Override
    protected void onStop() {
        webPlayer.restoreVolume();
        super.onStop();
    }

}
