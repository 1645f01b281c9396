package com.elnodor.image.nten.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elnodor.image.nten.base.BaseActivity;
import com.elnodor.image.nten.entity.KtUtil;
import com.elnodor.image.nten.entity.noteModel;
import com.elnodor.image.nten.util.RefreshEvent;
import com.lanmao.wowohua.R;
import com.melrivel.pickmedialib.param.MediaPickerParameter;
import com.melrivel.pickmedialib.result.MediaPickerResult;
import com.melrivel.pickmedialib.result.contract.MediaPickerContract;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * Writes a new note, or changes or deletes the one whose uid is the "id" extra. Saving and
 * deleting post a RefreshEvent and close the form.
 */
public class NoteFormActivity extends BaseActivity {
    private static final int PICK_PICTURE = 1;
    private final MediaPickerContract picker = new MediaPickerContract();
    private noteModel note;
    private EditText titleView;
    private EditText bodyView;
    private ImageView imageView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_note_form;
    }

    /**
     * A missing or unknown id opens an empty form without the delete button.
     */
    @Override
    protected void init() {
        titleView = findViewById(R.id.note_title);
        bodyView = findViewById(R.id.note_body);
        imageView = findViewById(R.id.note_image);
        View delete = findViewById(R.id.note_delete);
        note = LitePal.find(noteModel.class, getIntent().getLongExtra("id", 0));
        if (note == null) {
            note = new noteModel();
            delete.setVisibility(View.GONE);
        }
        titleView.setText(note.getTitle());
        bodyView.setText(note.body);
        showImage();
        imageView.setOnClickListener(v -> pickPicture());
        findViewById(R.id.note_save).setOnClickListener(this::save);
        delete.setOnClickListener(v -> {
            note.delete();
            close();
        });
    }

    /**
     * A title of only spaces counts as empty and is refused; the note keeps the text as typed
     * and the date it was saved.
     */
    private void save(View view) {
        String title = titleView.getText().toString();
        if (title.trim().isEmpty()) {
            showErrorTip(view, "请输入标题");
            return;
        }
        note.setTitle(title);
        note.body = bodyView.getText().toString();
        note.time = KtUtil.Companion.getCurrDateStr();
        note.save();
        close();
    }

    private void close() {
        EventBus.getDefault().post(new RefreshEvent());
        finish();
    }

    private void pickPicture() {
        startActivityForResult(picker.createIntent(this, new MediaPickerParameter().picture().maxCount(1)), PICK_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PICTURE) {
            MediaPickerResult result = picker.parseResult(resultCode, data);
            if (result.isSuccess()) {
                note.image = result.getFirstPath();
                showImage();
            }
        }
    }

    private void showImage() {
        Glide.with(this).load(note.image).placeholder(R.mipmap.ic_launcher).into(imageView);
    }
}
