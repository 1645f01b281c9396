/**
 * Stand-in for AndroidX RecyclerView (androidx.recyclerview:recyclerview): a scrolling list that creates and binds a
 * holder for every item (no recycling), in the layout manager's direction and columns, with decoration offsets.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends FrameLayout {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;
    public static final int NO_POSITION = -1;

    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<ViewHolder> holders = new ArrayList<>();
    private final State state = new State();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter<?> adapter) {
        // The old adapter gets no onDetachedFromRecyclerView call here, unlike RecyclerView, which
        // sends one when its adapter is replaced or removed.
        if (this.adapter != null) {
            this.adapter.recyclerViews.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerViews.add(this);
            adapter.onAttachedToRecyclerView(this);
        }
        rebuild();
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        rebuild();
    }

    /** Only a hint for the real widget's layout passes; every change here rebuilds the items anyway. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /** The holder showing that adapter position, or null when there is none. */
    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // Every position has a holder in this stub, whereas RecyclerView gives null for positions
        // that are not currently laid out.
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    /** The adapter position of an item view of this list, or NO_POSITION. */
    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder.position;
            }
        }
        return NO_POSITION;
    }

    /**
     * Drops all item views and creates, binds and places one for every position: a vertical or horizontal run
     * for a LinearLayoutManager, rows (columns when horizontal) of spanCount equal cells for a GridLayoutManager,
     * an item taking as many cells as its SpanSizeLookup says.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    void rebuild() {
        for (ViewHolder holder : holders) {
            holder.position = NO_POSITION;
        }
        holders.clear();
        removeAllViews();
        if (adapter == null || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        boolean horizontal = manager.getOrientation() == HORIZONTAL;
        GridLayoutManager grid = manager instanceof GridLayoutManager ? (GridLayoutManager) manager : null;
        int spanCount = grid != null ? grid.getSpanCount() : 1;
        int usedSpans = spanCount;
        Context context = getContext();
        FrameLayout scroller;
        if (horizontal) {
            HorizontalScrollView scrollView = new HorizontalScrollView(context);
            scrollView.setFillViewport(true);
            scroller = scrollView;
        } else {
            ScrollView scrollView = new ScrollView(context);
            scrollView.setFillViewport(true);
            scroller = scrollView;
        }
        LinearLayout lines = new LinearLayout(context);
        lines.setOrientation(manager.getOrientation());
        scroller.addView(lines, new FrameLayout.LayoutParams(horizontal ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT,
                horizontal ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT));
        addView(scroller, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout line = lines;
        Adapter rawAdapter = adapter;
        int count = adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            ViewHolder holder = rawAdapter.onCreateViewHolder(this, rawAdapter.getItemViewType(position));
            holder.position = position;
            holders.add(holder);
            rawAdapter.onBindViewHolder(holder, position);
            // A span size above spanCount is cut to spanCount here, whereas GridLayoutManager
            // throws IllegalArgumentException for such an item.
            int spanSize = grid != null ? Math.min(spanCount, grid.getSpanSizeLookup().getSpanSize(position)) : 0;
            if (grid != null && usedSpans + spanSize > spanCount) {
                usedSpans = 0;
                line = new LinearLayout(context);
                line.setOrientation(horizontal ? VERTICAL : HORIZONTAL);
                line.setWeightSum(spanCount);
                lines.addView(line, horizontal ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT,
                        horizontal ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT);
            }
            usedSpans += spanSize;
            placeItem(holder.itemView, line, horizontal, spanSize);
        }
    }

    /**
     * Adds the item to its line with the decorations' offsets around it: as margins in a list (spanSize 0), as
     * padding of a cell taking spanSize shares of a grid row, so cells are sized as in the real grid.
     */
    private void placeItem(View item, LinearLayout line, boolean horizontal, int spanSize) {
        Rect offsets = new Rect();
        Rect total = new Rect();
        for (ItemDecoration decoration : decorations) {
            offsets.setEmpty();
            decoration.getItemOffsets(offsets, item, this, state);
            total.set(total.left + offsets.left, total.top + offsets.top,
                    total.right + offsets.right, total.bottom + offsets.bottom);
        }
        if (spanSize > 0) {
            FrameLayout cell = new FrameLayout(getContext());
            cell.setPadding(total.left, total.top, total.right, total.bottom);
            cell.addView(item);
            line.addView(cell, new LinearLayout.LayoutParams(horizontal ? LayoutParams.WRAP_CONTENT : 0,
                    horizontal ? 0 : LayoutParams.WRAP_CONTENT, spanSize));
            return;
        }
        ViewGroup.LayoutParams source = item.getLayoutParams();
        LinearLayout.LayoutParams params;
        if (source instanceof MarginLayoutParams) {
            params = new LinearLayout.LayoutParams((MarginLayoutParams) source);
        } else if (source != null) {
            params = new LinearLayout.LayoutParams(source);
        } else {
            params = new LinearLayout.LayoutParams(horizontal ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT,
                    horizontal ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT);
        }
        params.leftMargin += total.left;
        params.topMargin += total.top;
        params.rightMargin += total.right;
        params.bottomMargin += total.bottom;
        line.addView(item, params);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> recyclerViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView recyclerView : new ArrayList<>(recyclerViews)) {
                recyclerView.rebuild();
            }
        }

        /**
         * Rebuilds every item, unlike RecyclerView, which removes only that item, animates it and
         * shifts the later holders' positions by one; here every old holder's position becomes
         * NO_POSITION.
         */
        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** The position this holder shows, or NO_POSITION once the list was rebuilt without it. */
        public final int getBindingAdapterPosition() {
            return position;
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public static class State {
    }

    public abstract static class LayoutManager {
    }
}
