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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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
        activity.initTopBar(title);
        RecyclerView rv = activity.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        activity.findViewById(R.id.btn_delete).setOnClickListener(v ->
                activity.showNormalTip(v, "已删除" + deleteFiles(adapter, selected, MediaFile::getPath) + "个文件"));
        activity.showLoading("");
        MediaUtils.loadMedia(activity, type, files -> {
            activity.hideLoading();
            adapter.setNewInstance(files);
            return Unit.INSTANCE;
        });
    }

    /**
     * Deletes the selected files from storage and from the list, and gives how many went. A file
     * that cannot be deleted stays listed and checked.
     */
    static <T> int deleteFiles(BaseQuickAdapter<T, BaseViewHolder> adapter, List<T> selected, Function1<T, String> pathOf) {
        int deleted = 0;
        for (T item : new ArrayList<>(selected)) {
            if (new File(pathOf.invoke(item)).delete()) {
                selected.remove(item);
                adapter.remove(item);
                deleted++;
            }
        }
        return deleted;
    }
}
