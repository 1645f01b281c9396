/** Stand-in for AndroidX Activity's ActivityResultLauncher (androidx.activity:activity). */
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    /** Starts the activity the contract builds for this input; the result reaches the registered callback. */
    public abstract void launch(I input);
}
