/*
 * Drives the home tab's note list through MainActivity and NoteFormActivity. A tap on the add
 * button or on a list item records an intent; submit builds the form from it, fills the given
 * fields and presses a button, and shown reads the list back as "title body" strings. Robolectric
 * does not start recorded activities, so tap only collects the intent and submit builds the form
 * itself.
 */
package com.elnodor.image.nten.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnodor.image.nten.MainActivity;
import com.elnodor.image.nten.activity.NoteFormActivity;
import com.lanmao.wowohua.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeFramentTest {
    private MainActivity main;

    /** Two notes added, one changed, the other deleted: the list shows exactly the changed one. */
    @Test
    public void notesAreAddedChangedAndDeleted() {
        // The privacy flag is set to false so the first-start dialog does not come up over the
        // tabs.
        RuntimeEnvironment.getApplication().getSharedPreferences("LuckyPrivacy", 0).edit().putBoolean("first", false).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // "tab0" is the home page fragment, present from the start.
        View home = main.getFragmentManager().findFragmentByTag("tab0").getView();
        RecyclerView list = home.findViewById(R.id.list);
        submit(tap(home.findViewById(R.id.addnote)), "Shopping", "milk", R.id.note_save);
        submit(tap(home.findViewById(R.id.addnote)), "Trip", "train", R.id.note_save);
        assertEquals(List.of("Shopping milk", "Trip train"), shown(list));

        // A null title keeps the stored "Shopping" while the body is replaced, giving "Shopping
        // milk, eggs".
        submit(tap(list.findViewHolderForAdapterPosition(0).itemView), null, "milk, eggs", R.id.note_save);
        // Deleting the second note leaves only the changed first one.
        submit(tap(list.findViewHolderForAdapterPosition(1).itemView), null, null, R.id.note_delete);
        assertEquals(List.of("Shopping milk, eggs"), shown(list));
    }

    private Intent tap(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Opens the form, types the texts that are not null and taps the button. */
    private void submit(Intent intent, String title, String body, int button) {
        NoteFormActivity form = Robolectric.buildActivity(NoteFormActivity.class, intent).setup().get();
        if (title != null) {
            ((EditText) form.findViewById(R.id.note_title)).setText(title);
        }
        if (body != null) {
            ((EditText) form.findViewById(R.id.note_body)).setText(body);
        }
        form.findViewById(button).performClick();
        // Idling runs the work the button posted before the next step reads the list.
        shadowOf(getMainLooper()).idle();
    }

    private List<String> shown(RecyclerView list) {
        List<String> notes = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            // Title and body are joined with one space, matching the expected strings such as
            // "Trip train".
            notes.add(((TextView) item.findViewById(R.id.title)).getText() + " " + ((TextView) item.findViewById(R.id.body)).getText());
        }
        return notes;
    }
}
