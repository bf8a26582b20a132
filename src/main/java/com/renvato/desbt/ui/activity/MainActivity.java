/*
 * Hosts the app's four main tabs as fragments in one container and switches between them from the
 * bottom navigation bar. Each menu id maps to an index (map 0, VR 1, world 2, setting 3).
 * setFragmentIndex hides every fragment created so far, then either adds the chosen one on first
 * use or shows it again. Fragments are tagged with their simple class name, so initView can pick
 * up instances the fragment manager restored. Startup also checks that the WXPayEntryActivity
 * class exists, leaving takes two back presses within 1.5 seconds, and each resume asks the ad
 * helper for a screen ad.
 */
package com.renvato.desbt.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renvato.desbt.databinding.ActivityMainBinding;
import com.renvato.desbt.ui.fragment.BaiduMapFragment;
import com.renvato.desbt.ui.fragment.CountryListFragment;
import com.renvato.desbt.ui.fragment.SettingFragment;
import com.renvato.desbt.ui.fragment.VRFragment;
import com.yuli.shijingdituo.R;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements View.OnClickListener {

    private BaiduMapFragment baiduMapFragment;
    private CountryListFragment countryListFragment;
    private SettingFragment settingFragment;
    private VRFragment vrFragment;
    private FragmentManager fragmentManager;

    /**
     * Returns true for every long press, so the four tab items consume it and no default
     * long-press action runs for them.
     */
    private View.OnLongClickListener onLongClickListener = view -> true;
    private BottomNavigationView.OnNavigationItemSelectedListener onNavigationItemSelectedListener =
            this::handleNavigationItem;

    /**
     * Turns a tapped menu id into a tab index, and the index order does not follow the menu ids:
     * home_setting is 3 and home_vr is 1. Returning true lets the bar mark the item as selected,
     * and an unknown id returns false.
     */
    private boolean handleNavigationItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.home_map:
                setFragmentIndex(0);
                return true;
            case R.id.home_setting:
                setFragmentIndex(3);
                return true;
            case R.id.home_vr:
                setFragmentIndex(1);
                return true;
            case R.id.home_world:
                setFragmentIndex(2);
                return true;
            default:
                return false;
        }
    }

    /**
     * Fragments are created only when their tab is first opened, so any of them may still be null
     * here. Hiding each existing one leaves the container blank until the caller shows or adds the
     * chosen tab in the same transaction.
     */
    private void hiddenFragment(FragmentTransaction fragmentTransaction) {
        if (baiduMapFragment != null) fragmentTransaction.hide(baiduMapFragment);
        if (countryListFragment != null) fragmentTransaction.hide(countryListFragment);
        if (vrFragment != null) fragmentTransaction.hide(vrFragment);
        if (settingFragment != null) fragmentTransaction.hide(settingFragment);
    }

    @Override
    public void initView() {
        super.initView();
        // Must be set before setFragmentIndex runs below, because that method begins its
        // transaction on this manager.
        fragmentManager = getSupportFragmentManager();
        viewBinding.navView.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener);
        viewBinding.navView.findViewById(R.id.home_map).setOnLongClickListener(onLongClickListener);
        viewBinding.navView.findViewById(R.id.home_vr).setOnLongClickListener(onLongClickListener);
        viewBinding.navView.findViewById(R.id.home_world).setOnLongClickListener(onLongClickListener);
        viewBinding.navView.findViewById(R.id.home_setting).setOnLongClickListener(onLongClickListener);

        // After a recreation the manager has restored the tabs added before; they are taken up by
        // tag, so they are hidden and shown instead of added a second time.
        baiduMapFragment = (BaiduMapFragment) fragmentManager.findFragmentByTag(BaiduMapFragment.class.getSimpleName());
        vrFragment = (VRFragment) fragmentManager.findFragmentByTag(VRFragment.class.getSimpleName());
        countryListFragment = (CountryListFragment) fragmentManager.findFragmentByTag(CountryListFragment.class.getSimpleName());
        settingFragment = (SettingFragment) fragmentManager.findFragmentByTag(SettingFragment.class.getSimpleName());
        // Opens the map tab at startup, which also creates and adds the map fragment if it is new.
        setFragmentIndex(0);
        // Looks the class up by name under the app's own package. If it is missing, the stack
        // trace is printed and a dialog with a fixed message is shown that a touch outside does
        // not dismiss.
        try {
            Class.forName(getPackageName() + ".wxapi.WXPayEntryActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            //找不到类
            AlertDialog alertDialog = new AlertDialog.Builder(this).setMessage("还未添加微信支付").create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // backTime starts at 0, so the first press always shows the toast. Example: a press at t
        // stores t. A second press at t+1000 is within 1500 ms and runs the default back handling,
        // while one at t+2000 shows the toast again and restarts the window.
        if ((System.currentTimeMillis() - backTime) > 1500) {
            backTime = System.currentTimeMillis();
            Toast.makeText(this, "再按一次返回退出", Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    long backTime;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public boolean initADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        mAD.showScreenAd(this);
    }

    /**
     * Switches the container to tab 0 to 3 inside one transaction. An index outside that range
     * only hides the tabs and leaves the container empty.
     */
    public void setFragmentIndex(int index) {
        //得到 FragmentTransaction对象
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hiddenFragment(fragmentTransaction);
        switch (index) {
            case 0:
                if (baiduMapFragment == null) {
                    baiduMapFragment = new BaiduMapFragment();
                    // The tag must match the lookup in initView. A different tag would leave the
                    // field null after a recreation, and a second copy would be added on top of
                    // the restored one.
                    fragmentTransaction.add(R.id.fragmentContent, baiduMapFragment, BaiduMapFragment.class.getSimpleName());
                } else {
                    fragmentTransaction.show(baiduMapFragment);
                }
                break;
            case 1:
                if (vrFragment == null) {
                    vrFragment = new VRFragment();
                    fragmentTransaction.add(R.id.fragmentContent, vrFragment, VRFragment.class.getSimpleName());
                } else {
                    fragmentTransaction.show(vrFragment);
                }
                break;
            case 2:
                if (countryListFragment == null) {
                    countryListFragment = new CountryListFragment();
                    fragmentTransaction.add(R.id.fragmentContent, countryListFragment, CountryListFragment.class.getSimpleName());
                } else {
                    fragmentTransaction.show(countryListFragment);
                }
                break;
            case 3:
                if (settingFragment == null) {
                    settingFragment = new SettingFragment();
                    fragmentTransaction.add(R.id.fragmentContent, settingFragment, SettingFragment.class.getSimpleName());
                } else {
                    fragmentTransaction.show(settingFragment);
                }
                break;
        }

        // Allowing state loss keeps a switch made after the state was saved from throwing, but
        // such a switch may not be kept if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

}
