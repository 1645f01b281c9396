package com.elnodor.image.nten.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnodor.image.nten.adapter.ClearAdapter;
import com.elnodor.image.nten.base.BaseActivity;
import com.lanmao.wowohua.R;
import com.melrivel.pickmedialib.model.MediaFile;
import com.melrivel.pickmedialib.util.MediaUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Lists the pictures on the device's storage, or its videos when the "type" extra is 1, and deletes
 * the checked ones.
 */
public class ClearActivity extends BaseActivity {

    private final ClearAdapter adapter = new ClearAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clear;
    }

    @Override
    protected void init() {
        boolean videos = getIntent().getIntExtra("type", 0) == 1;
        showFiles(this, videos ? "视频清理" : "相册清理", adapter, videos ? MediaFile.TYPE_VIDEO : MediaFile.TYPE_PICTURE,
                adapter.getSelectedItems());
    }

    /**
     * Sets up a cleanup screen of layout activity_clear: the files of one MediaFile type in the
     * adapter, and the delete button for the selected ones.
     */
    static void showFiles(BaseActivity activity, String title, BaseQuickAdapter<MediaFile, BaseViewHolder> adapter,
                          int type, List<MediaFile> selected) {
        QMUITopBarLayout topbar = activity.findViewById(R.id.topbar);
        topbar.o(title);
        topbar.f().setOnClickListener(v -> activity.finish());
        RecyclerView rv = activity.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        activity.findViewById(R.id.btn_delete).setOnClickListener(v -> {
            // A file that cannot be deleted stays listed and checked.
            int deleted = 0;
            for (MediaFile item : new ArrayList<>(selected)) {
                if (new File(item.getPath()).delete()) {
                    selected.remove(item);
                    adapter.remove(item);
                    deleted++;
                }
            }
            activity.showNormalTip(v, "已删除" + deleted + "个文件");
        });
        activity.showLoading("");
        MediaUtils.loadMedia(activity, type, files -> {
            activity.hideLoading();
            adapter.setNewInstance(files);
            return Unit.INSTANCE;
        });
    }
}
