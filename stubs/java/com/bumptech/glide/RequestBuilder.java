/**
 * Stand-in for Glide's RequestBuilder (com.github.bumptech.glide): shows the placeholder, then the
 * model. Resources, bitmaps, android.resource addresses and local files are set at once; http(s)
 * URLs are downloaded and decoded off the main thread (OkHttp) and set on the main thread unless
 * the view was given another request meanwhile.
 */
package com.bumptech.glide;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestBuilder {
    /**
     * Unlike Glide, nothing is cached in memory or on disk, so each request for a URL downloads it
     * again.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The latest request of each view (main thread only); a token, so the view can be collected. */
    private static final Map<ImageView, Object> CURRENT = new WeakHashMap<>();

    private final Context context;
    private final Object model;
    private int placeholderId;

    RequestBuilder(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    public RequestBuilder placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    /**
     * There is no main-thread or null-view check here, whereas Glide's into throws for either; it
     * also returns nothing, where Glide returns the target it loads into.
     */
    public void into(ImageView view) {
        Object token = new Object();
        CURRENT.put(view, token);
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        } else {
            view.setImageDrawable(null);
        }
        Object given = model instanceof String && ((String) model).startsWith(ContentResolver.SCHEME_ANDROID_RESOURCE + ":")
                ? Uri.parse((String) model) : model;
        Object source = given instanceof Uri && "file".equals(((Uri) given).getScheme())
                ? ((Uri) given).getPath() : given instanceof File ? ((File) given).getPath() : given;
        // Resources, bitmaps, content and file sources are read and decoded here on the calling
        // thread, whereas Glide loads every source on background threads.
        if (source instanceof Integer) {
            view.setImageResource((Integer) source);
        } else if (source instanceof Bitmap) {
            view.setImageBitmap((Bitmap) source);
        } else if (source instanceof Uri && !isHttp(source.toString())) {
            try (InputStream in = context.getContentResolver().openInputStream((Uri) source)) {
                show(view, decode(in.readAllBytes(), targetSize(view)));
            } catch (IOException | RuntimeException e) {
                // Unreadable: the placeholder stays.
            }
        } else if (source != null && isHttp(source.toString())) {
            download(view, source.toString(), token);
        } else if (source != null && !source.toString().isEmpty()) {
            show(view, decodeFile(source.toString(), targetSize(view)));
        }
    }

    private void download(ImageView view, String url, Object token) {
        int size = targetSize(view);
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        return;
                    }
                    Bitmap bitmap = decode(r.body().bytes(), size);
                    MAIN.post(() -> {
                        // The stale download is only ignored here, whereas Glide cancels a view's
                        // earlier request when a new one starts into it.
                        if (CURRENT.get(view) == token) {
                            show(view, bitmap);
                        }
                    });
                }
            }
        });
    }

    private static boolean isHttp(String text) {
        return text.startsWith("http://") || text.startsWith("https://");
    }

    /** Longest side wanted: the view's, or the screen width before layout. */
    private int targetSize(ImageView view) {
        int size = Math.max(view.getWidth(), view.getHeight());
        return size > 0 ? size : context.getResources().getDisplayMetrics().widthPixels;
    }

    private static void show(ImageView view, Bitmap bitmap) {
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    /** Decodes at a power-of-two sample size that keeps the longest side at or above size. */
    private static Bitmap decode(byte[] data, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = sampleSize(options, size);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /** An image file, or else the first frame of a video file; null when neither. */
    private static Bitmap decodeFile(String path, int size) {
        if (!new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth > 0) {
            options.inSampleSize = sampleSize(options, size);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(path, options);
        }
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static int sampleSize(BitmapFactory.Options bounds, int size) {
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= size) {
            sample *= 2;
        }
        return sample;
    }
}
