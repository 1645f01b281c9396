/*
 * Loads every media file through MediaUtils, keeps those whose length on disk reaches
 * LARGE_FILE_SIZE, and lists them in a LargeFileAdapter. The allSelected flag and the all-check
 * icon are kept in step by showAllSelected, which both the select-all row and the adapter's
 * listener call. Deleting goes through ClearActivity.deleteFiles and then recomputes the
 * select-all state from what is left.
 */
package com.elnodor.image.nten.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodor.image.nten.adapter.LargeFileAdapter;
import com.elnodor.image.nten.base.BaseActivity;
import com.elnodor.image.nten.entity.LargeFileModel;
import com.lanmao.wowohua.R;
import com.melrivel.pickmedialib.model.MediaFile;
import com.melrivel.pickmedialib.util.MediaUtils;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;

/**
 * Lists the files of any kind on the device's storage that are at least LARGE_FILE_SIZE bytes,
 * with select-all, and deletes the checked ones.
 */
public class LargeFileCleanupActivity extends BaseActivity {
    /** A file counts as large from 10 MB on. */
    public static final long LARGE_FILE_SIZE = 10L * 1024 * 1024;

    private final LargeFileAdapter adapter = new LargeFileAdapter(new ArrayList<>());
    private ImageView allCheck;
    /**
     * Mirrors the select-all icon and changes only through showAllSelected.
     */
    private boolean allSelected;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clear;
    }

    @Override
    protected void init() {
        initTopBar("大文件清理");
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        allCheck = findViewById(R.id.iv_all);
        View selectAll = findViewById(R.id.ll_all);
        // This screen makes the select-all row of the shared activity_clear layout visible.
        selectAll.setVisibility(View.VISIBLE);
        selectAll.setOnClickListener(v -> {
            // Inverts the current state. For example, with allSelected false, a tap selects every
            // row and sets the icon to checked.
            adapter.setAllSelected(!allSelected);
            showAllSelected(!allSelected);
        });
        adapter.setListener(this::showAllSelected);
        findViewById(R.id.btn_delete).setOnClickListener(this::deleteSelected);
        showLoading("");
        MediaUtils.loadMedia(this, MediaUtils.ALL, files -> {
            hideLoading();
            ArrayList<LargeFileModel> models = new ArrayList<>();
            for (MediaFile file : files) {
                // The size is read from the file itself, even though the model stores MediaFile's
                // getSize(). A file of exactly 10,485,760 bytes qualifies, and one byte less does
                // not.
                if (new File(file.getPath()).length() >= LARGE_FILE_SIZE) {
                    models.add(new LargeFileModel(file.getName(), file.getSize(), file.getPath()));
                }
            }
            adapter.setNewInstance(models);
            return Unit.INSTANCE;
        });
    }

    private void showAllSelected(boolean selected) {
        allSelected = selected;
        allCheck.setImageResource(selected ? R.mipmap.ic_all_check_t : R.mipmap.ic_all_check_f);
    }

    private void deleteSelected(View view) {
        ArrayList<LargeFileModel> selected = adapter.getSelectedItems();
        int deleted = ClearActivity.deleteFiles(adapter, selected, LargeFileModel::getPath);
        // The icon stays checked only if some items are still selected, because their deletion
        // failed, and they cover the whole list. A list that was emptied shows the icon unchecked.
        showAllSelected(!selected.isEmpty() && selected.size() == adapter.getItemCount());
        showNormalTip(view, "已删除" + deleted + "个文件");
    }
}
