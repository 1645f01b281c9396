/*
 * Decodes the "path" extra into the bitmap field and shows it. Each turn tap replaces the field
 * with a copy rotated 90 degrees clockwise, and save writes whatever the field holds at that
 * moment through JoinerActivity.save.
 */
package com.elnodor.image.nten.activity.function;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.widget.ImageView;

import com.elnodor.image.nten.base.BaseActivity;
import com.lanmao.wowohua.R;

import java.io.File;

/**
 * Turns a picture a quarter turn clockwise each tap and saves it as a new picture in App's
 * download folder.
 */
public class RotateActivity extends BaseActivity {
    /**
     * Holds the current orientation. Each turn replaces it, so four taps bring the picture back
     * upright.
     */
    private Bitmap bitmap;

    public static void start(Context context, String path) {
        context.startActivity(new Intent(context, RotateActivity.class).putExtra("path", path));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rotate;
    }

    @Override
    protected void init() {
        initTopBar("图片旋转");
        bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
        // If the path cannot be decoded, the screen closes after an error tip.
        if (bitmap == null) {
            showErrorTip(findViewById(R.id.function_image), "图片无法读取");
            finish();
            return;
        }
        ImageView image = findViewById(R.id.function_image);
        image.setImageBitmap(bitmap);
        findViewById(R.id.rotate_turn).setOnClickListener(v -> {
            Matrix matrix = new Matrix();
            // Positive degrees turn clockwise in Android's y-down coordinates, and width and
            // height swap, so 400x300 becomes 300x400.
            matrix.postRotate(90);
            // Passing true for filter smooths the resampling.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            image.setImageBitmap(bitmap);
        });
        findViewById(R.id.function_save).setOnClickListener(v -> {
            File file = JoinerActivity.save(bitmap, "rotate_");
            if (file != null) {
                showNormalTip(v, "已保存到 " + file.getPath());
            } else {
                showErrorTip(v, "保存失败");
            }
        });
    }
}
