/*
 * Fills the about screen with the installed version name and AdConfig's record number.
 */
package com.elnodor.image.nten.activity;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.lanmao.wowohua.R;
import com.elnodor.image.nten.ads.AdConfig;
import com.elnodor.image.nten.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void init() {
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found, the version is left blank in the about_version text
            // instead of the screen failing.
            version = "";
        }
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.about_version, version));
        ((TextView) findViewById(R.id.tvRecordNumber)).setText(AdConfig.recordNumber);
    }
}
