/** Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseQuickAdapter (com.github.CymChad:BaseRecyclerViewAdapterHelper). */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of T, one inflated layoutResId per item filled by convert. With no data and an empty
 * layout set, one empty view is shown instead. Holders are plain BaseViewHolders.
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private static final int EMPTY_VIEW = 0x10000555;

    private final int layoutResId;
    private List<T> data;
    private int emptyLayoutResId;
    private RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(VH holder, T item);

    /** In a grid the empty view takes the whole row. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            GridLayoutManager.SpanSizeLookup itemSpans = manager.getSpanSizeLookup();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == EMPTY_VIEW ? manager.getSpanCount() : itemSpans.getSpanSize(position);
                }
            });
        }
    }

    /** The context of the RecyclerView showing this adapter. */
    public Context getContext() {
        if (recyclerView == null) {
            throw new IllegalStateException("The adapter is not attached to a RecyclerView yet");
        }
        return recyclerView.getContext();
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** The item's index in the data, or -1. */
    public int getItemPosition(T item) {
        return item == null ? -1 : data.indexOf(item);
    }

    private boolean showsEmptyView() {
        return data.isEmpty() && emptyLayoutResId != 0;
    }

    @Override
    public int getItemCount() {
        return showsEmptyView() ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmptyView() ? EMPTY_VIEW : 0;
    }

    /** Inflates the item (or empty) layout; a click on an item view reaches the item click listener. */
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        boolean empty = viewType == EMPTY_VIEW;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(empty ? emptyLayoutResId : layoutResId, parent, false);
        VH holder = (VH) new BaseViewHolder(view);
        if (!empty) {
            view.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION && onItemClickListener != null) {
                    onItemClickListener.onItemClick(this, v, position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (getItemViewType(position) != EMPTY_VIEW) {
            convert(holder, data.get(position));
        }
    }

    /** Shows this list itself (null: an empty one). */
    public void setNewInstance(List<T> list) {
        data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void remove(T item) {
        int position = data.indexOf(item);
        if (position != -1) {
            removeAt(position);
        }
    }

    public void removeAt(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    /** The layout shown while the data is empty. */
    public void setEmptyView(int layoutResId) {
        emptyLayoutResId = layoutResId;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
