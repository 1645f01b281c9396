// Stand-in for the runtime-permission library (c.d.a), over Android's own permission APIs.
package c.d.a;

import java.util.List;

/** Stand-in for the permission library's request callback (c.d.a, XXPermissions' OnPermissionCallback). */
public interface i_2 {
    /** Some permissions were refused; doNotAskAgain when only the settings screen can grant them now. */
    void a(List<String> permissions, boolean doNotAskAgain);

    /** These permissions are granted; allGranted when every requested one is. */
    void b(List<String> permissions, boolean allGranted);
}
