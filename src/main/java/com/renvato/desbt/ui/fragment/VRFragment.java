/*
 * Grid of panoramas tagged "720yun": the international flag chooses domestic or worldwide spots,
 * each tap on tvChange flips it, relabels the button and reloads. Search opens in the current
 * scope, replies through getVrListEvent replace the grid, and taps pass a VIP check before
 * ScenicActivity opens.
 */
package com.renvato.desbt.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.renvato.desbt.api.ScenicSearchApi;
import com.renvato.desbt.databinding.FragmentVrBinding;
import com.renvato.desbt.event.ScenicEvent;
import com.renvato.desbt.ui.activity.ScenicActivity;
import com.renvato.desbt.ui.activity.SearchScenicActivity;
import com.renvato.desbt.ui.adapter.ScenicAdapter;
import com.renvato.net.CacheUtils;
import com.renvato.net.PagedList;
import com.renvato.net.common.dto.SearchScenicDto;
import com.renvato.net.common.vo.ScenicSpotVO;
import com.renvato.net.constants.FeatureEnum;
import com.yuli.shijingdituo.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * VR tab: a grid of "720yun" panoramas, domestic or worldwide as tvChange shows; ivSearch searches
 * them in that scope.
 */
public class VRFragment extends BaseFragment<FragmentVrBinding> {
    private ScenicAdapter adapter;
    /**
     * False at start, so the first load is domestic; it lives only in this fragment instance.
     */
    private boolean international;

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_vr;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initViews() {
        adapter = new ScenicAdapter(context);
        adapter.setOnScenicClickListener(this::openScenic);
        // Two columns; the grid does not scroll horizontally, so rows keep item_list's own width.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        binding.recyclerView.setAdapter(adapter);
        binding.tvChange.setOnClickListener(v -> {
            // Flipped before load, which reads it for both the label and the request.
            international = !international;
            load();
        });
        // The scope is read at tap time, so search follows the latest toggle.
        binding.ivSearch.setOnClickListener(v -> SearchScenicActivity.startMe(context, international, "720yun"));
        load();
    }

    private void load() {
        // false shows "国内" and true shows "全球", so the label always names the scope being loaded.
        binding.tvChange.setText(international ? "全球" : "国内");
        showLoading();
        SearchScenicDto dto = new SearchScenicDto();
        dto.setTag("720yun");
        dto.setInternational(international);
        // Only the first 20 spots are asked for; no page index is set here.
        dto.setPageSize(20);
        ScenicSearchApi.searchScenic(dto, new ScenicEvent.VrListMessageEvent());
    }

    private void openScenic(ScenicSpotVO spot) {
        // Blocked only for a VIP spot when paying is required and MAP_VR is not usable.
        if (spot.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            showVipDialog();
            return;
        }
        ScenicActivity.startMe(context, spot);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getVrListEvent(ScenicEvent.VrListMessageEvent event) {
        hideProgressDialog();
        PagedList<ScenicSpotVO> data = event.response.getData();
        // A null page becomes setData(null), which clears the grid; a page replaces it with its
        // content.
        adapter.setData(data == null ? null : data.getContent());
    }
}
