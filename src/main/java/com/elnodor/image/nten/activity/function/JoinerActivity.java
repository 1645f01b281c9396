/*
 * Decodes the first two paths of the "paths" extra, draws them onto one white canvas, shows the
 * result and writes it out when saved. save is shared with RotateActivity and names each file from
 * a prefix and the current time in milliseconds.
 */
package com.elnodor.image.nten.activity.function;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.ImageView;

import com.elnodor.image.nten.App;
import com.elnodor.image.nten.base.BaseActivity;
import com.lanmao.wowohua.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Shows two pictures joined into one, the first above the second, and saves it as a new picture
 * in App's download folder.
 */
public class JoinerActivity extends BaseActivity {

    public static void start(Context context, ArrayList<String> paths) {
        context.startActivity(new Intent(context, JoinerActivity.class).putStringArrayListExtra("paths", paths));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_joiner;
    }

    @Override
    protected void init() {
        initTopBar("图片拼接");
        ArrayList<String> paths = getIntent().getStringArrayListExtra("paths");
        // Only the first two paths are used, so the list must hold at least two.
        Bitmap top = BitmapFactory.decodeFile(paths.get(0));
        Bitmap bottom = BitmapFactory.decodeFile(paths.get(1));
        // If either file cannot be decoded, the screen closes after an error tip.
        if (top == null || bottom == null) {
            showErrorTip(findViewById(R.id.function_image), "图片无法读取");
            finish();
            return;
        }
        // The canvas is as wide as the wider picture and as tall as both heights added together.
        // For example, 800x600 over 600x400 gives 800x1000.
        Bitmap joined = Bitmap.createBitmap(Math.max(top.getWidth(), bottom.getWidth()),
                top.getHeight() + bottom.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(joined);
        // White fills the area beside the narrower picture. In the example above, that is the 200
        // pixels to the right of the bottom picture.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(top, 0, 0, null);
        // The second picture starts at the first one's height, aligned to the left edge.
        canvas.drawBitmap(bottom, 0, top.getHeight(), null);
        ((ImageView) findViewById(R.id.function_image)).setImageBitmap(joined);
        findViewById(R.id.function_save).setOnClickListener(v -> {
            File file = save(joined, "joiner_");
            if (file != null) {
                showNormalTip(v, "已保存到 " + file.getPath());
            } else {
                showErrorTip(v, "保存失败");
            }
        });
    }

    /** Writes the bitmap as a new JPEG in App's download folder. Null when that fails. */
    static File save(Bitmap bitmap, String prefix) {
        // The file name is the prefix followed by the millisecond timestamp and .jpg, such as
        // joiner_ followed by the time.
        File file = new File(App.getInstance().getDownloadPath(), prefix + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG quality is 95 out of 100. null comes only from an IOException on the stream;
            // once compress returns, the file is returned.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
