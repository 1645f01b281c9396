// Stand-in for XXPermissions (com.hjq.permissions), over Android's own permission APIs.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XXPermissions' PermissionFragment: a headless fragment added to the activity runs one
 * request. All-files access goes through the system's settings screen and is checked again when the
 * user comes back; the other permissions go through the runtime request.
 * Then the interceptor hears the outcome and the fragment is removed.
 */
public final class PermissionFragment extends Fragment {
    private static final int SETTINGS = 1;
    private static final int RUNTIME = 2;

    private ArrayList<String> permissions;
    private OnPermissionInterceptor interceptor;
    private OnPermissionCallback callback;
    private boolean settingsOnly;

    public static void launch(Activity activity, ArrayList<String> permissions, OnPermissionInterceptor interceptor,
                              OnPermissionCallback callback) {
        start(activity, permissions, interceptor, callback, false);
    }

    /**
     * Like launch, but the permissions that a runtime request can no longer grant are sent to the app's
     * settings screen.
     */
    public static void openSettings(Activity activity, ArrayList<String> permissions, OnPermissionInterceptor interceptor,
                                    OnPermissionCallback callback) {
        start(activity, permissions, interceptor, callback, true);
    }

    private static void start(Activity activity, ArrayList<String> permissions, OnPermissionInterceptor interceptor,
                              OnPermissionCallback callback, boolean settingsOnly) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.interceptor = interceptor;
        fragment.callback = callback;
        fragment.settingsOnly = settingsOnly;
        // Kept across configuration changes, so a result still finds its request.
        fragment.setRetainInstance(true);
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> denied = XXPermissions.getDenied(getActivity(), permissions);
        String packageUri = "package:" + getActivity().getPackageName();
        for (String permission : denied) {
            if (XXPermissions.isSpecial(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse(packageUri)), SETTINGS);
                return;
            }
        }
        if (settingsOnly && !denied.isEmpty()) {
            startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse(packageUri)), SETTINGS);
        } else {
            requestRuntimePermissions();
        }
    }

    private void requestRuntimePermissions() {
        ArrayList<String> runtime = new ArrayList<>();
        for (String permission : XXPermissions.getDenied(getActivity(), permissions)) {
            if (!XXPermissions.isSpecial(permission)) {
                runtime.add(permission);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                runtime.addAll(XXPermissions.legacyStorage());
            }
        }
        if (runtime.isEmpty()) {
            report();
        } else {
            requestPermissions(runtime.toArray(new String[0]), RUNTIME);
        }
    }

    /** The user came back from a settings screen. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != SETTINGS) {
            return;
        }
        if (settingsOnly) {
            report();
        } else {
            requestRuntimePermissions();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requested, int[] grantResults) {
        if (requestCode == RUNTIME) {
            report();
        }
    }

    private void report() {
        Activity activity = getActivity();
        List<String> denied = XXPermissions.getDenied(activity, permissions);
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        if (denied.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, permissions, granted, true, callback);
        } else {
            // Only a runtime permission the system no longer asks for needs the settings screen.
            boolean doNotAskAgain = false;
            for (String permission : denied) {
                doNotAskAgain |= !XXPermissions.isSpecial(permission) && !activity.shouldShowRequestPermissionRationale(permission);
            }
            interceptor.deniedPermissionRequest(activity, permissions, denied, doNotAskAgain, callback);
            if (!granted.isEmpty()) {
                interceptor.grantedPermissionRequest(activity, permissions, granted, false, callback);
            }
        }
        interceptor.finishPermissionRequest(activity, permissions, false, callback);
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
