// Stand-in for Umeng analytics: records init only.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/** Stand-in for Umeng's UMConfigure (com.umeng.commonsdk): logs the init, sends nothing. */
public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "init app key '" + appKey + "', channel " + channel);
    }
}
