/*
 * Shows scenic spots for the city in BaseApplication.userLocation: initViews shows the city, sets
 * up the list, and either reveals the empty view at once when no city is known or sends a keyword
 * search. The HometownListMessageEvent reply fills the list and decides the empty view. Taps pass
 * the same VIP check as the other scenic screens before ScenicActivity opens.
 */
package com.renvato.desbt.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvato.desbt.BaseApplication;
import com.renvato.desbt.api.ScenicSearchApi;
import com.renvato.desbt.databinding.FragmentHometownScenicBinding;
import com.renvato.desbt.event.ScenicEvent;
import com.renvato.desbt.ui.activity.ScenicActivity;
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
 * Scenic spots of the user's city; without a location fix there is no city and the empty view shows.
 */
public class HometownScenicFragment extends BaseFragment<FragmentHometownScenicBinding> {
    /**
     * Created in initViews before any request goes out, so the reply handler always finds it.
     */
    private ScenicAdapter adapter;

    public static HometownScenicFragment newInstance() {
        return new HometownScenicFragment();
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_hometown_scenic;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initViews() {
        // userLocation is read without a check and must be non-null; the city itself may be null
        // or empty.
        String city = BaseApplication.userLocation.getCity();
        binding.tvCity.setText(city);
        adapter = new ScenicAdapter(context);
        adapter.setOnScenicClickListener(this::openScenic);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        // The adapter is attached before this early return, so the list exists even with no city;
        // TextUtils.isEmpty covers both null and "".
        if (TextUtils.isEmpty(city)) {
            binding.emptyView.setVisibility(View.VISIBLE);
            return;
        }

        showLoading();
        SearchScenicDto dto = new SearchScenicDto();
        // The city name goes in as a free keyword, not a tag; no page index or size is set here.
        dto.setKeyword(city);
        ScenicSearchApi.searchScenic(dto, new ScenicEvent.HometownListMessageEvent());
    }

    private void openScenic(ScenicSpotVO spot) {
        // Blocked only for a VIP spot when paying is required and MAP_VR is not usable; every
        // other spot opens.
        if (spot.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            showVipDialog();
            return;
        }
        ScenicActivity.startMe(context, spot);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHometownListEvent(ScenicEvent.HometownListMessageEvent event) {
        hideProgressDialog();
        PagedList<ScenicSpotVO> data = event.response.getData();
        if (data != null) {
            adapter.setData(data.getContent());
        }
        // Recomputed from the adapter count after each reply: a null page with an empty list shows
        // the empty view, five spots hide it.
        binding.emptyView.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }
}
