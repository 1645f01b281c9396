/** Stand-in for AndroidX Fragment (androidx.fragment:fragment): the framework Fragment plus registerForActivityResult. */
package androidx.fragment.app;

import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

public class Fragment extends android.app.Fragment {
    /** Request codes of registrations are FIRST_REQUEST_CODE + their index. */
    private static final int FIRST_REQUEST_CODE = 0xAC00;
    private final List<BiConsumer<Integer, Intent>> resultHandlers = new ArrayList<>();

    /**
     * Each launch starts the contract's intent for a result under this registration's own request code;
     * the result, parsed by the contract, goes to the callback.
     */
    public <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract,
                                                                     ActivityResultCallback<O> callback) {
        int requestCode = FIRST_REQUEST_CODE + resultHandlers.size();
        resultHandlers.add((resultCode, data) -> callback.onActivityResult(contract.parseResult(resultCode, data)));
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                startActivityForResult(contract.createIntent(getActivity(), input), requestCode);
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = requestCode - FIRST_REQUEST_CODE;
        if (index >= 0 && index < resultHandlers.size()) {
            resultHandlers.get(index).accept(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
