/*
 * Tests of MainActivity's bottom navigation and of the VR and settings tabs. The first test builds
 * its own controller, because it needs recreate, and destroys it itself. The other tests open the
 * screen through openMain so that AppTestBase cleans up. The VR test waits on server replies with
 * await, and all tests read started screens from the activity shadow's intent queue.
 */
package com.renvato.desbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renvato.desbt.ui.activity.BuyVipActivity;
import com.renvato.desbt.ui.activity.HometownActivity;
import com.renvato.desbt.ui.activity.MainActivity;
import com.renvato.desbt.ui.activity.OptionActivity;
import com.renvato.desbt.ui.activity.PolicyActivity;
import com.renvato.desbt.ui.activity.ScenicActivity;
import com.renvato.desbt.ui.activity.ShareAppActivity;
import com.renvato.desbt.ui.fragment.BaiduMapFragment;
import com.renvato.desbt.ui.fragment.CountryListFragment;
import com.renvato.desbt.ui.fragment.SettingFragment;
import com.renvato.desbt.ui.fragment.VRFragment;
import com.yuli.shijingdituo.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen and the tabs that only live there: VR and settings.
 */
public class MainScreenTest extends AppTestBase {

    /**
     * Opened through open, so the screen is destroyed after the test.
     */
    private MainActivity openMain() {
        return open(MainActivity.class, new Intent());
    }

    @Test
    public void tabsSwitchFragmentsSurviveRecreationAndBackTwiceLeaves() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertNull("the WeChat pay entry is found", ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(fragment(main, BaiduMapFragment.class).isVisible());
        // A long press on the world tab is consumed (returns true) but must not create
        // CountryListFragment.
        assertTrue(main.findViewById(R.id.home_world).performLongClick());
        assertNull(fragment(main, CountryListFragment.class));

        // tabs[i] pairs with shown[i]: after selecting tabs[i], only shown[i] may be visible. For
        // example, at i = 0 (home_vr) VRFragment must be visible, and the other three must be
        // absent or hidden.
        int[] tabs = {R.id.home_vr, R.id.home_world, R.id.home_setting, R.id.home_map};
        Class<?>[] shown = {VRFragment.class, CountryListFragment.class, SettingFragment.class, BaiduMapFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.viewBinding.navView.setSelectedItemId(tabs[i]);
            shadowOf(main.getMainLooper()).idle();
            for (Class<?> type : shown) {
                androidx.fragment.app.Fragment tab = fragment(main, type.asSubclass(androidx.fragment.app.Fragment.class));
                assertEquals(type.getSimpleName(), type == shown[i], tab != null && tab.isVisible());
            }
        }

        main.viewBinding.navView.setSelectedItemId(R.id.home_world);
        // Every tab was created during the loop, so four fragments come back after recreation. The
        // map tab is visible again although the world tab was selected before recreation.
        main = controller.recreate().get();
        shadowOf(main.getMainLooper()).idle();
        assertEquals(4, main.getSupportFragmentManager().getFragments().size());
        assertTrue(fragment(main, BaiduMapFragment.class).isVisible());
        assertFalse(fragment(main, CountryListFragment.class).isVisible());

        // The first back press only shows the toast and keeps the activity; the second finishes
        // it.
        main.onBackPressed();
        assertEquals("再按一次返回退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // Needed because this controller is not in AppTestBase's list.
        controller.destroy();
    }

    @Test
    public void vrTabListsAndSearchesDomesticThenWorldPanoramasBehindTheVipGate() throws Exception {
        MainActivity main = openMain();
        main.viewBinding.navView.setSelectedItemId(R.id.home_vr);
        shadowOf(main.getMainLooper()).idle();
        VRFragment vr = (VRFragment) fragment(main, VRFragment.class);
        await(() -> vr.binding.recyclerView.getAdapter().getItemCount() == 3);
        String domestic = rowText(vr.binding.recyclerView, 0);

        // The toggle switches from the domestic to the world list. The wait ends when the first
        // row's text changes, after which the toggle shows the world label.
        vr.binding.tvChange.performClick();
        await(() -> !rowText(vr.binding.recyclerView, 0).equals(domestic));
        assertEquals("全球", vr.binding.tvChange.getText().toString());
        // In world mode the search icon starts a search tagged "720yun" with the international
        // flag set.
        vr.binding.ivSearch.performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals("720yun", search.getStringExtra("searchTag"));
        assertTrue(search.getBooleanExtra("isSearchInternational", false));

        for (int row = 0; row < 3; row++) {
            tapRow(vr.binding.recyclerView, row);
        }
        assertEquals("该功能需要开通VIP会员后使用", dialogMessage());
        assertEquals(ScenicActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsOpenEveryScreenNothingElseOpens() {
        MainActivity main = openMain();
        main.viewBinding.navView.setSelectedItemId(R.id.home_setting);
        shadowOf(main.getMainLooper()).idle();
        SettingFragment setting = (SettingFragment) fragment(main, SettingFragment.class);
        // entries[i] pairs with screens[i]. The last two entries both open PolicyActivity and
        // differ only in the "type" extra: i = 4 expects USER_AGREEMENT and i = 5 expects
        // PROTOCOL.
        android.view.View[] entries = {setting.binding.tvBuyVip, setting.binding.tvHometown, setting.binding.tvFeedback,
                setting.binding.tvShare, setting.binding.tvAgreement, setting.binding.tvPrivacy};
        Class<?>[] screens = {BuyVipActivity.class, HometownActivity.class, OptionActivity.class,
                ShareAppActivity.class, PolicyActivity.class, PolicyActivity.class};
        int[] policyTypes = {PolicyActivity.USER_AGREEMENT, PolicyActivity.PROTOCOL};
        for (int i = 0; i < entries.length; i++) {
            entries[i].performClick();
            // Taking the intent removes it from the queue, so each round sees only its own click.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            if (i >= 4) {
                assertEquals(policyTypes[i - 4], started.getIntExtra("type", 0));
            }
        }
    }
}
