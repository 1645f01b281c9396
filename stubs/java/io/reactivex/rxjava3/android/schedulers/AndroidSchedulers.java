// Stand-in for RxAndroid 3's AndroidSchedulers: the main-thread scheduler.
package io.reactivex.rxjava3.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class AndroidSchedulers {

    /**
     * Posts plain messages, whereas RxAndroid 3's main-thread scheduler posts asynchronous ones.
     */
    private static final Scheduler MAIN = Schedulers.from(task -> new Handler(Looper.getMainLooper()).post(task));

    public static Scheduler mainThread() {
        return MAIN;
    }
}
