/** Stand-in for ButterKnife's DebouncingOnClickListener (com.jakewharton:butterknife). */
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Runs doClick for the first click and drops any other click (on any view) until the main looper has
 * run the posted re-enable, i.e. within the same frame.
 */
public abstract class DebouncingOnClickListener implements View.OnClickListener {
    private static boolean enabled = true;
    private static final Runnable ENABLE_AGAIN = () -> enabled = true;
    private static Handler main;

    @Override
    public final void onClick(View v) {
        if (main == null || main.getLooper() != Looper.getMainLooper()) {
            main = new Handler(Looper.getMainLooper());
        }
        // A queue cleared without running the re-enable (a new looper, a test's reset) ends the frame too.
        if (!enabled && !main.hasCallbacks(ENABLE_AGAIN)) {
            enabled = true;
        }
        if (enabled) {
            enabled = false;
            main.post(ENABLE_AGAIN);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
