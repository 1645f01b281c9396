/*
 * Builds the main screen from the TABS ids. init wires each tab view to onClick, opens page 0 and
 * raises the privacy dialog, whose decline button finishes the activity. onClick maps a clicked
 * view id to its index in TABS and passes it to showTab, which keeps one fragment per index and
 * recolours the tab labels. connectDevice opens a DeviceListDialog and, each time the
 * ScreeningManager browse callback reports devices, copies them into App's shared deviceList and
 * tells the dialog to refresh.
 */
package com.elnodor.image.nten;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.elnodor.image.nten.base.BaseActivity;
import com.elnodor.image.nten.fragment.HomeFrament;
import com.elnodor.image.nten.fragment.SettingFragment;
import com.elnodor.image.nten.fragment.Tab2Frament;
import com.elnodor.image.nten.fragment.Tab3Frament;
import com.elnodor.image.nten.fragment.TpFragment;
import com.elnodor.image.nten.view.DeviceListDialog;
import com.elnodor.image.nten.view.PrivacyDialog;
import com.lanmao.wowohua.R;
import com.toupin.lib.screening.ScreeningManager;

import java.util.ArrayList;

/**
 * The main screen: five tabs, one page shown at a time. On first start it asks for consent to
 * the privacy terms; declining closes the app.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The order here is the page index used by showTab and createPage, so reordering it changes
     * which fragment a tab opens.
     */
    private static final int[] TABS = {R.id.tab_home, R.id.tab_movie, R.id.tab_clean, R.id.tab_tp, R.id.tab_setting};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        for (int id : TABS) {
            findViewById(id).setOnClickListener(this);
        }
        // Opens the home page. On a fresh fragment manager this adds HomeFrament under the tag
        // tab0.
        showTab(0);
        PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onNegtiveClick() {
                finish();
            }

            @Override
            public void onPositiveClick() {
            }
        });
    }

    @Override
    public void onClick(View view) {
        // A view id that is not in TABS matches nothing and leaves the current page as it is.
        for (int i = 0; i < TABS.length; i++) {
            if (TABS[i] == view.getId()) {
                showTab(i);
            }
        }
    }

    /**
     * Pages are created on first use (tags "tab0".."tab4") and hidden, not removed, when another
     * tab is chosen.
     */
    private void showTab(int index) {
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            Fragment page = manager.findFragmentByTag("tab" + i);
            // On the first visit the page is created and added; later visits only show it, so its
            // state survives switching. For example, tapping the third tab twice adds Tab3Frament
            // once and then shows it.
            if (i == index && page == null) {
                transaction.add(R.id.fl_container, createPage(i), "tab" + i);
            } else if (i == index) {
                transaction.show(page);
            } else if (page != null) {
                transaction.hide(page);
            }
            ((TextView) findViewById(TABS[i])).setTextColor(i == index ? 0xFF1E88E5 : 0xFF888888);
        }
        // commitNow applies the changes at once, so the next showTab call already finds the page
        // by its tag and does not add a second one.
        transaction.commitNow();
    }

    private Fragment createPage(int index) {
        switch (index) {
            case 0:
                return new HomeFrament();
            case 1:
                return new Tab2Frament();
            case 2:
                return new Tab3Frament();
            case 3:
                return new TpFragment();
            default:
                // Index 4, and any other value, gives the settings page.
                return new SettingFragment();
        }
    }

    /**
     * Shows the device list and fills it as devices are found (TpFragment asks for this).
     */
    public void connectDevice() {
        DeviceListDialog dialog = new DeviceListDialog(this);
        dialog.show();
        ScreeningManager.getInstance().browse(devices -> {
            // The list is replaced by a copy each time the callback runs, so App.deviceList holds
            // the latest report rather than a running total.
            App.getInstance().deviceList = new ArrayList<>(devices);
            dialog.setNewInstance();
        });
    }
}
