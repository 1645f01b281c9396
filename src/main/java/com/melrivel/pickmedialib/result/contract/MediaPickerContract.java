/*
 * Connects a caller to the picker activity: the parameter goes out as an extra, and the activity's
 * result extras come back as a MediaPickerResult.
 */
package com.melrivel.pickmedialib.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.melrivel.pickmedialib.MediaPickerActivity;
import com.melrivel.pickmedialib.model.MediaFile;
import com.melrivel.pickmedialib.param.MediaPickerParameter;
import com.melrivel.pickmedialib.result.MediaPickerResult;

import java.util.ArrayList;
import java.util.List;

/** Opens MediaPickerActivity with the parameter and reads back the files it confirmed. */
public class MediaPickerContract extends ActivityResultContract<MediaPickerParameter, MediaPickerResult> {

    @Override
    public Intent createIntent(Context context, MediaPickerParameter input) {
        // The whole parameter is sent as one Serializable extra, which is the key the activity
        // reads.
        return new Intent(context, MediaPickerActivity.class).putExtra(MediaPickerActivity.EXTRA_PARAMETER, input);
    }

    @Override
    @SuppressWarnings("unchecked")
    public MediaPickerResult parseResult(int resultCode, Intent intent) {
        // A cancel, or a result with no intent, becomes an unsuccessful result with an empty list
        // rather than null.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return new MediaPickerResult(false, 0, new ArrayList<>());
        }
        // The request code defaults to 0 when it is absent; the list is the one the picker stored
        // under EXTRA_RESULT.
        return new MediaPickerResult(true, intent.getIntExtra(MediaPickerActivity.EXTRA_REQUEST_CODE, 0),
                (List<MediaFile>) intent.getSerializableExtra(MediaPickerActivity.EXTRA_RESULT));
    }
}
