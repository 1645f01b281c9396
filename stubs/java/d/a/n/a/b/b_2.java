// Stand-in for RxAndroid's main-thread scheduler.
package d.a.n.a.b;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Stand-in for RxAndroid 3's AndroidSchedulers (io.reactivex.rxjava3.android.schedulers): b() is mainThread(). */
public final class b_2 {

    private static final Scheduler MAIN = Schedulers.from(task -> new Handler(Looper.getMainLooper()).post(task));

    public static Scheduler b() {
        return MAIN;
    }
}
