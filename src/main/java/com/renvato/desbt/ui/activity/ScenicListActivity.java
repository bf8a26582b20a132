/*
 * Lists scenic spots for one tag: initView builds the adapter, shows progress and starts
 * searchScenic with a ScenicListMessageEvent; the reply arrives on the main thread through
 * getScenicListEvent, which closes progress and fills the adapter. Taps pass a VIP check before
 * ScenicActivity opens.
 */
package com.renvato.desbt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvato.desbt.api.ScenicSearchApi;
import com.renvato.desbt.databinding.ActivityScenicListBinding;
import com.renvato.desbt.event.ScenicEvent;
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
 * First 20 scenic spots of one tag, passed in as the "tag" extra.
 */
public class ScenicListActivity extends BaseActivity<ActivityScenicListBinding> {
    /**
     * Built in initView before the request is sent, so the reply handler always finds it set.
     */
    private ScenicAdapter adapter;

    public static void startMe(Context context, String tag) {
        Intent intent = new Intent(context, ScenicListActivity.class);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_scenic_list;
    }

    /**
     * Returning true makes BaseActivity register before initView sends the request.
     */
    @Override
    public boolean initEventBus() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        // The title is fixed and does not reflect the tag passed in.
        viewBinding.tvTitle.setText("热门景点");
        adapter = new ScenicAdapter(this);
        adapter.setOnScenicClickListener(this::openScenic);
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.setAdapter(adapter);

        showProgress();
        SearchScenicDto dto = new SearchScenicDto();
        dto.setTag(getIntent().getStringExtra("tag"));
        // Page 0 with 20 items is the only request; no further pages are loaded.
        dto.setPageIndex(0);
        dto.setPageSize(20);
        ScenicSearchApi.searchScenic(dto, new ScenicEvent.ScenicListMessageEvent());
    }

    private void openScenic(ScenicSpotVO spot) {
        // Blocked only when all three hold: the spot is VIP, paying is required and MAP_VR is not
        // usable. A non-VIP spot always opens, and a VIP spot opens when isNeedPay is false.
        if (spot.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            showVipDialog();
            return;
        }
        ScenicActivity.startMe(this, spot);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getScenicListEvent(ScenicEvent.ScenicListMessageEvent event) {
        closeProgress();
        // A null page leaves the list as it was; the progress dialog is closed in either case.
        PagedList<ScenicSpotVO> data = event.response.getData();
        if (data != null) {
            adapter.setData(data.getContent());
        }
    }
}
