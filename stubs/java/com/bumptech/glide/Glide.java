/** Stand-in for Glide (com.github.bumptech.glide): the entry point that starts an image request. */
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
