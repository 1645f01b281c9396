/*
 * Tests NoteFormActivity together with LitePal, the store its notes go to, reading results back
 * with LitePal.findAll. The form takes an optional "id" extra naming the note to edit; the save
 * button checks the title, writes a noteModel and finishes the form, and the image view starts
 * MediaPickerActivity for a result whose picked path is stored with the note. Each test expects
 * the store to start with no notes.
 */
package com.elnodor.image.nten.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.elnodor.image.nten.entity.KtUtil;
import com.elnodor.image.nten.entity.noteModel;
import com.lanmao.wowohua.R;
import com.melrivel.pickmedialib.MediaPickerActivity;
import com.melrivel.pickmedialib.model.MediaFile;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NoteFormActivityTest {

    /** A title of spaces is refused with a tip; nothing is stored and the form stays open. */
    @Test
    public void blankTitleIsRefused() {
        // No extras, so the form is for a new note.
        NoteFormActivity form = Robolectric.buildActivity(NoteFormActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.note_title)).setText("  ");
        form.findViewById(R.id.note_save).performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        // The form stays open so the title can be corrected.
        assertFalse(form.isFinishing());
        assertTrue(LitePal.findAll(noteModel.class).isEmpty());
    }

    /** An id with no note opens an empty form without delete; saving stores a new note dated today. */
    @Test
    public void unknownIdOpensNewNote() {
        // No note has id 42, since the store starts empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoteFormActivity.class).putExtra("id", 42L);
        NoteFormActivity form = Robolectric.buildActivity(NoteFormActivity.class, intent).setup().get();
        assertEquals(View.GONE, form.findViewById(R.id.note_delete).getVisibility());
        ((EditText) form.findViewById(R.id.note_title)).setText("Plan");
        form.findViewById(R.id.note_save).performClick();
        List<noteModel> notes = LitePal.findAll(noteModel.class);
        assertEquals(1, notes.size());
        // The stored time is today's date as KtUtil formats it.
        assertEquals(KtUtil.Companion.getCurrDateStr(), notes.get(0).time);
        assertTrue(form.isFinishing());
    }

    /** Tapping the image opens the picker; the picture it answers is stored with the note. */
    @Test
    public void pickedPictureIsSavedWithTheNote() {
        NoteFormActivity form = Robolectric.buildActivity(NoteFormActivity.class).setup().get();
        form.findViewById(R.id.note_image).performClick();
        // The picker is started for a result, so its intent is taken from the for-result record.
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaPickerActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<MediaFile> picked = new ArrayList<>(List.of(new MediaFile("/sdcard/DCIM/a.jpg", 100, MediaFile.TYPE_PICTURE)));
        // The result carries request code 0 and a list of one picture file; receiveResult hands it
        // to the form as the picker's answer.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putExtra(MediaPickerActivity.EXTRA_REQUEST_CODE, 0).putExtra(MediaPickerActivity.EXTRA_RESULT, picked));
        ((EditText) form.findViewById(R.id.note_title)).setText("Trip");
        form.findViewById(R.id.note_save).performClick();
        assertEquals("/sdcard/DCIM/a.jpg", LitePal.findAll(noteModel.class).get(0).image);
    }
}
