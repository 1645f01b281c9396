/** Stand-in for Glide's RequestManager (com.github.bumptech.glide): starts a request for one model. */
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    /**
     * The model may be a resource id (Integer), a file path or http(s) URL (String), a File, a Uri,
     * a Bitmap, or null (nothing to load: the placeholder stays).
     */
    public RequestBuilder load(Object model) {
        return new RequestBuilder(context, model);
    }
}
