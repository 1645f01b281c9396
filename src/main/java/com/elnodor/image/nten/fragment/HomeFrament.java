/*
 * Shows stored notes in a two-column grid and opens a note form after an ad step. A tap on a note
 * or on the add control records what was tapped and calls showAd. When the base class later calls
 * onViewReady, openNoteForm reads that record, starts the form and clears it. The list reloads
 * from the LitePal store at start and on each RefreshEvent.
 */
package com.elnodor.image.nten.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanmao.wowohua.R;
import com.elnodor.image.nten.activity.NoteFormActivity;
import com.elnodor.image.nten.ads.AdFragment;
import com.elnodor.image.nten.adapter.ListAdapter;
import com.elnodor.image.nten.util.RefreshEvent;
import com.elnodor.image.nten.decoration.GridSpaceItemDecoration;
import com.elnodor.image.nten.entity.noteModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class HomeFrament extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.fl_feed)
    FrameLayout fl_feed;
    private ListAdapter adapter;
    /**
     * Set when the add control is tapped; openNoteForm checks it before selectedNote, so it wins
     * if both are set.
     */
    private View clickedView;
    private noteModel selectedNote;

    private void initList() {
        list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // This grid manager replaces the horizontal one set on the line above, so notes lay out in
        // two columns.
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        list.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 10), QMUIDisplayHelper.dp2px(getContext(), 10)));
        adapter = new ListAdapter();
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private void openNoteForm() {
        Intent intent = null;
        // The add-control path sends no extra, while the note path passes the note's uid under
        // "id".
        if (clickedView != null) {
            intent = new Intent(getContext(), NoteFormActivity.class);
            startActivity(intent);

        } else if (selectedNote != null) {
            intent = new Intent(getContext(), NoteFormActivity.class);
            intent.putExtra("id", selectedNote.uid);
            startActivity(intent);
        }
        // Both markers are cleared even when nothing was opened, so a later onViewReady cannot
        // reopen a stale choice.
        selectedNote = null;
        clickedView = null;
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedNote = this.adapter.getItem(position);
        showAd();


    }

    private void loadNotes() {
        // findAll reads every stored noteModel row; setNewInstance swaps in that list, and the
        // empty layout shows whenever it has no items.
        List<noteModel> all = LitePal.findAll(noteModel.class);
        //判断集合数据是否为空值
        if (all != null) {
            adapter.setNewInstance(all);
            adapter.setEmptyView(R.layout.empty_note_ui);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        showFeedAd(fl_feed);
        initList();
        loadNotes();
        // Registered after the first load, so a refresh event always finds the adapter in place;
        // onDestroyView unregisters before super, which stops callbacks to a torn-down view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected void onViewReady() {
        fl_feed.post(() -> openNoteForm());
    }

    @OnClick
    public void onClick(View view) {
        clickedView = view;
        showAd();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent event) {
        loadNotes();
    }
}
