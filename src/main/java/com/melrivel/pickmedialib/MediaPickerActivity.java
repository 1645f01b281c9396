/*
 * Builds a multiple-choice list of files and keeps the confirm button in step with the number of
 * checked rows. Files load off the main thread, so the list is empty at first and fills in when
 * the callback arrives. The checked row positions are mapped back to the files list by index, and
 * the chosen files are returned as a serializable extra.
 */
package com.melrivel.pickmedialib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanmao.wowohua.R;
import com.melrivel.pickmedialib.model.MediaFile;
import com.melrivel.pickmedialib.param.MediaPickerParameter;
import com.melrivel.pickmedialib.util.MediaUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the files of the parameter's kind. A tap checks a file (up to maxCount); confirming needs
 * at least minCount and returns them with the request code. Back returns RESULT_CANCELED.
 */
public class MediaPickerActivity extends Activity {
    public static final String EXTRA_PARAMETER = "parameter";
    public static final String EXTRA_REQUEST_CODE = "requestCode";
    public static final String EXTRA_RESULT = "result";

    private MediaPickerParameter parameter;
    private List<MediaFile> files = new ArrayList<>();
    private ListView listView;
    private Button confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_picker);
        // The parameter extra is required: getType() is called on it straight away.
        parameter = (MediaPickerParameter) getIntent().getSerializableExtra(EXTRA_PARAMETER);
        // The titles are indexed by type, in the order picture, audio, video.
        String[] titles = {"选择图片", "选择音频", "选择视频"};
        ((TextView) findViewById(R.id.picker_title)).setText(titles[parameter.getType()]);
        listView = findViewById(R.id.picker_list);
        // In multiple-choice mode, the ListView flips the tapped row's check before the click
        // listener runs, so the count below already includes that tap.
        listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        listView.setEmptyView(findViewById(R.id.picker_empty));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // E.g. with maxCount 3, a fourth tap makes the count 4, so that row is unchecked again
            // and the count returns to 3.
            if (listView.getCheckedItemCount() > parameter.getMaxCount()) {
                listView.setItemChecked(position, false);
                Toast.makeText(this, "最多选择" + parameter.getMaxCount() + "个", Toast.LENGTH_SHORT).show();
            }
            updateConfirm();
        });
        confirm = findViewById(R.id.picker_confirm);
        confirm.setOnClickListener(v -> onConfirm());
        // The button is set before any rows exist, showing 0/max; it stays disabled unless
        // minCount is 0.
        updateConfirm();
        MediaUtils.loadMedia(this, parameter.getType(), loaded -> {
            // The adapter rows are built from the same list in the same order, so row i is
            // files.get(i); onConfirm relies on this.
            files = loaded;
            List<String> names = new ArrayList<>();
            for (MediaFile file : loaded) {
                names.add(file.getName() + "  " + file.getSize());
            }
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
            return null;
        });
    }

    private void updateConfirm() {
        confirm.setText("确定(" + listView.getCheckedItemCount() + "/" + parameter.getMaxCount() + ")");
        confirm.setEnabled(listView.getCheckedItemCount() >= parameter.getMinCount());
    }

    private void onConfirm() {
        if (listView.getCheckedItemCount() < parameter.getMinCount()) {
            Toast.makeText(this, "请至少选择" + parameter.getMinCount() + "个", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<MediaFile> picked = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < files.size(); i++) {
            if (checked.get(i)) {
                picked.add(files.get(i));
            }
        }
        // The request code is echoed back so the caller can tell its requests apart; picked is an
        // ArrayList of Serializable items, so it fits in an extra.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_REQUEST_CODE, parameter.getRequestCode())
                .putExtra(EXTRA_RESULT, picked));
        finish();
    }
}
