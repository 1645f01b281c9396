// Stand-in for the runtime-permission library (c.d.a), over Android's own permission APIs.
package c.d.a;

import android.app.Activity;

import java.util.List;

/**
 * Stand-in for the permission library's interceptor (c.d.a, XXPermissions' OnPermissionInterceptor):
 * a0 reports every request's outcome to it.
 */
public interface f_2 {
    /** Starts a request (its owner calls a0.d). */
    void a(Activity activity, List<String> allPermissions, i_2 callback);

    /** Some or all permissions were granted. */
    void b(Activity activity, List<String> allPermissions, List<String> grantedPermissions, boolean allGranted, i_2 callback);

    /** The request is over (after b and/or d). */
    void c(Activity activity, List<String> allPermissions, boolean skipRequest, i_2 callback);

    /** Some permissions were refused. */
    void d(Activity activity, List<String> allPermissions, List<String> deniedPermissions, boolean doNotAskAgain, i_2 callback);
}
