/*
 * Gives each screen a shared setup order and a lifecycle of its own. onCreate sets the layout,
 * binds views, sends ON_CREATE and only then runs the subclass's init(). Every later platform
 * callback becomes a Lifecycle event that first moves the shared state and then reaches each
 * registered observer. Events moving up are sent after super, and events moving down before it, so
 * observers always see the screen in a consistent state. One reusable loading dialog and toast
 * tips are shared by all subclasses.
 */
package com.elnodor.image.nten.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.elnodor.image.nten.App;
import com.lanmao.wowohua.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the layout, binds its views, then calls init(). It is its own
 * LifecycleOwner, so requests tied to it are dropped when it is destroyed.
 */
public abstract class BaseActivity extends Activity implements LifecycleOwner {

    protected Context mContext;
    protected BaseActivity mActivity;
    private ProgressDialog loadingDialog;
    /**
     * Starts at INITIALIZED and then follows each event's target state, e.g. ON_PAUSE leaves it
     * STARTED and ON_DESTROY leaves it DESTROYED.
     */
    private Lifecycle.State state = Lifecycle.State.INITIALIZED;
    /**
     * Copy-on-write, so an observer may remove itself or add others while dispatch is looping,
     * without a ConcurrentModificationException.
     */
    private final List<LifecycleObserver> observers = new CopyOnWriteArrayList<>();
    private final Lifecycle lifecycle = new Lifecycle() {
        @Override
        public void addObserver(@NonNull LifecycleObserver observer) {
            // Nothing is replayed: an observer added late gets only the events sent after it, so
            // one added in init() never sees ON_CREATE.
            observers.add(observer);
        }

        @Override
        public void removeObserver(@NonNull LifecycleObserver observer) {
            observers.remove(observer);
        }

        @NonNull
        @Override
        public State getCurrentState() {
            return state;
        }
    };

    protected abstract int getLayoutId();

    protected abstract void init();

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /**
     * Moves the state and tells the observers that take events (the only kind added here).
     */
    private void dispatch(Lifecycle.Event event) {
        // The state is set before any observer runs, so an observer that reads getCurrentState()
        // already sees the new state.
        state = event.getTargetState();
        for (LifecycleObserver observer : observers) {
            if (observer instanceof LifecycleEventObserver) {
                ((LifecycleEventObserver) observer).onStateChanged(this, event);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        setContentView(getLayoutId());
        // The layout must be set first, because binding looks up the views in it.
        ButterKnife.bind(this);
        dispatch(Lifecycle.Event.ON_CREATE);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        dispatch(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        dispatch(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        // Down events go out before super, so observers react while the screen is still resumed.
        dispatch(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        dispatch(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        dispatch(Lifecycle.Event.ON_DESTROY);
        // Closing the dialog here keeps it from being left showing on a window that is going away.
        hideLoading();
        super.onDestroy();
    }

    /** Titles the layout's top bar (id topbar) and makes its back button close the screen. */
    public void initTopBar(String title) {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(title);
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    public void showLoading(String text) {
        if (loadingDialog == null) {
            // Created once and then reused, so later calls only change the message; because it is
            // not cancelable, only hideLoading() closes it.
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(text);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showNormalTip(View view, String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showErrorTip(View view, String text) {
        showNormalTip(view, text);
    }

    /**
     * Called by the device list once App holds the chosen device.
     */
    public void onDeviceSelected() {
        // selectedDevice must already be set when this runs, because its name is read straight
        // away.
        showNormalTip(null, "已连接：" + App.getInstance().selectedDevice.getName());
    }
}
