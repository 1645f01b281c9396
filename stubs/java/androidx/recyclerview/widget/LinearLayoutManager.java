/** Stand-in for AndroidX RecyclerView's LinearLayoutManager (androidx.recyclerview:recyclerview): items in one direction. */
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    private final int orientation;

    public LinearLayoutManager(Context context) {
        this(context, RecyclerView.VERTICAL, false);
    }

    /** Items always run start to end: reverseLayout is not supported (callers pass false). */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }
}
