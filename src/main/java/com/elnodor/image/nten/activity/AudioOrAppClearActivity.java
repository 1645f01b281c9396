package com.elnodor.image.nten.activity;

import com.elnodor.image.nten.adapter.AudioOrAppAdapter;
import com.elnodor.image.nten.base.BaseActivity;
import com.lanmao.wowohua.R;
import com.melrivel.pickmedialib.model.MediaFile;

/**
 * Lists the audio files on the device's storage ("type" extra 2), or its archives and install
 * packages (3), and deletes the checked ones.
 */
public class AudioOrAppClearActivity extends BaseActivity {

    private final AudioOrAppAdapter adapter = new AudioOrAppAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clear;
    }

    @Override
    protected void init() {
        boolean audio = getIntent().getIntExtra("type", 2) == 2;
        ClearActivity.showFiles(this, audio ? "音乐清理" : "压缩包清理", adapter,
                audio ? MediaFile.TYPE_AUDIO : MediaFile.TYPE_ARCHIVE, adapter.getSelectedItems());
    }
}
