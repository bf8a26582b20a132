/*
 * Wires each of the six settings buttons to a screen: four open an activity by class through open,
 * and the agreement and privacy buttons open PolicyActivity with a constant choosing the page. The
 * fragment keeps no state of its own beyond the binding and context it inherits.
 */
package com.renvato.desbt.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.renvato.desbt.databinding.FragmentSettingBinding;
import com.renvato.desbt.ui.activity.BuyVipActivity;
import com.renvato.desbt.ui.activity.HometownActivity;
import com.renvato.desbt.ui.activity.OptionActivity;
import com.renvato.desbt.ui.activity.PolicyActivity;
import com.renvato.desbt.ui.activity.ShareAppActivity;
import com.yuli.shijingdituo.R;

/**
 * Settings tab: entries to the VIP, hometown, feedback, share and policy screens.
 */
public class SettingFragment extends BaseFragment<FragmentSettingBinding> {

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initViews() {
        // Each button is used without a null check, so all six must exist in fragment_setting.
        binding.tvBuyVip.setOnClickListener(v -> open(BuyVipActivity.class));
        binding.tvHometown.setOnClickListener(v -> open(HometownActivity.class));
        binding.tvFeedback.setOnClickListener(v -> open(OptionActivity.class));
        binding.tvShare.setOnClickListener(v -> open(ShareAppActivity.class));
        // Both policy pages share one activity; the second argument picks which page it shows.
        binding.tvAgreement.setOnClickListener(v -> PolicyActivity.startIntent(context, PolicyActivity.USER_AGREEMENT));
        binding.tvPrivacy.setOnClickListener(v -> PolicyActivity.startIntent(context, PolicyActivity.PROTOCOL));
    }

    /**
     * A plain explicit intent with no extras, so the target screen receives nothing from here.
     */
    private void open(Class<?> activity) {
        startActivity(new Intent(context, activity));
    }
}
