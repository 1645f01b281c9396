/*
 * Reads the media type and the MediaFile from extras and picks a preview image. It then hands the
 * path and type to ScreeningManager.cast for App's selectedDevice. The status line reports success
 * with the device name, or failure with an error tip. The stop button calls ScreeningManager.stop
 * and updates the same line.
 */
package com.elnodor.image.nten.activity;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elnodor.image.nten.App;
import com.elnodor.image.nten.base.BaseActivity;
import com.lanmao.wowohua.R;
import com.melrivel.pickmedialib.model.MediaFile;
import com.toupin.lib.screening.ScreeningManager;

/**
 * Casts the file of extra "MODEL" (a MediaFile; extra "TYPE" 1 video, 2 picture, 3 audio) to the
 * selected device as soon as it opens, showing its name and picture or thumbnail. Stop ends it.
 */
public class TPActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tp;
    }

    @Override
    protected void init() {
        // A missing TYPE is treated as video.
        int type = getIntent().getIntExtra("TYPE", 1);
        MediaFile model = (MediaFile) getIntent().getSerializableExtra("MODEL");
        initTopBar("投屏");
        ImageView image = findViewById(R.id.tp_image);
        if (type == 2) {
            Glide.with(this).load(model.getPath()).into(image);
        } else {
            // Only videos get a generated thumbnail. Audio, and any other type, goes straight to
            // the fallback icon, as does a video whose frame cannot be extracted and so gives
            // null.
            Bitmap thumbnail = type == 1
                    ? ThumbnailUtils.createVideoThumbnail(model.getPath(), MediaStore.Images.Thumbnails.MINI_KIND) : null;
            if (thumbnail != null) {
                image.setImageBitmap(thumbnail);
            } else {
                image.setImageResource(type == 1 ? R.mipmap.ic_tp_video : R.mipmap.ic_tp_audio);
            }
        }
        ((TextView) findViewById(R.id.tp_name)).setText(model.getName());
        TextView status = findViewById(R.id.tp_status);
        // The device name is read only when cast reports success.
        if (ScreeningManager.getInstance().cast(App.getInstance().selectedDevice, model.getPath(), type)) {
            status.setText("正在投屏到 " + App.getInstance().selectedDevice.getName());
        } else {
            status.setText("投屏失败");
            showErrorTip(status, "投屏失败，请重新连接设备");
        }
        findViewById(R.id.tp_stop).setOnClickListener(v -> {
            // Stopping does not close the screen, so the user sees the stopped state on the status
            // line.
            ScreeningManager.getInstance().stop();
            status.setText("已停止投屏");
        });
    }
}
