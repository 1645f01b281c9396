/*
 * Bottom popup listing `App.getInstance().deviceList` and marking the currently selected device.
 * Tapping a row records it as selected in `App`, tells the owning activity through
 * `onDeviceSelected`, then closes the popup. `setNewInstance` reloads the shared list into the
 * adapter once `onCreate` has created it.
 */
package com.elnodor.image.nten.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanmao.wowohua.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.elnodor.image.nten.App;
import com.elnodor.image.nten.base.BaseActivity;
import com.toupin.lib.screening.bean.DeviceInfo;

public class DeviceListDialog extends BottomPopupView {
    private BaseActivity activity;
    /**
     * Null until `onCreate` runs.
     */
    private BaseQuickAdapter<DeviceInfo, BaseViewHolder> listAdapter;

    public DeviceListDialog(@NonNull BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_device_list;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView deviceRecycler = findViewById(R.id.recycler_view);
        (listAdapter = new BaseQuickAdapter<DeviceInfo, BaseViewHolder>(R.layout.item_device_info,
                App.getInstance().deviceList) {
            @Override
            protected void convert(BaseViewHolder helper, DeviceInfo item) {
                helper.setText(R.id.tv_name, item.getName());
                // With no selected device, the select mark is hidden on every row.
                if (App.getInstance().selectedDevice == null) {
                    helper.setGone(R.id.iv_select, true);
                } else {
                    // Matched by name, not by object, so every row whose name equals the selected
                    // device's name shows the mark.
                    helper.setGone(R.id.iv_select, !item.getName().equals(App.getInstance().selectedDevice.getName()));
                }
            }
        }).setOnItemClickListener((quickAdapter, view, position) -> onDeviceItemClick(quickAdapter, view, position));
        deviceRecycler.setAdapter(listAdapter);
        deviceRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        deviceRecycler.setHasFixedSize(true);
    }


    public void setNewInstance() {
        if (listAdapter != null) {
            // Calls made before `onCreate` do nothing, since the adapter does not exist yet.
            listAdapter.setNewInstance(App.getInstance().deviceList);
        }
    }

    private void onDeviceItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // The device is selected before the activity is notified, so `onDeviceSelected` already
        // sees the new choice.
        App.getInstance().selectDevice(listAdapter.getItem(position));
        activity.onDeviceSelected();
        dismiss();
    }
}
