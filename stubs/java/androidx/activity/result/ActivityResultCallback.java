/** Stand-in for AndroidX Activity's ActivityResultCallback (androidx.activity:activity). */
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
