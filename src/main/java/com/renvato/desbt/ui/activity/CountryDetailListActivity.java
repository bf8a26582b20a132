/*
 * Shows a two-column grid of scenic spots for the country passed in the intent and loads them page
 * by page. initView reads the country, builds the list and requests page 0. ScenicSearchApi later
 * posts a GlobalListMessageEvent, which getStreetListEvent handles on the main thread: page 0
 * replaces the list and any later page is appended. Loading more increments pageIndex and requests
 * again, and more loading is offered only while a page returns at least 20 items. Tapping a VIP
 * spot shows the VIP dialog instead of opening it when payment is required and the user lacks
 * MAP_VR.
 */
package com.renvato.desbt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.renvato.desbt.api.ScenicSearchApi;
import com.renvato.desbt.databinding.ActivityCountryDetailListBinding;
import com.renvato.desbt.event.ScenicEvent;
import com.renvato.desbt.ui.adapter.ScenicAdapter;
import com.renvato.net.CacheUtils;
import com.renvato.net.PagedList;
import com.renvato.net.common.dto.SearchScenicDto;
import com.renvato.net.common.vo.CountryVO;
import com.renvato.net.common.vo.ScenicSpotVO;
import com.renvato.net.constants.FeatureEnum;
import com.renvato.net.constants.SysConfigEnum;
import com.yuli.shijingdituo.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CountryDetailListActivity extends BaseActivity<ActivityCountryDetailListBinding> implements OnLoadMoreListener, OnRefreshListener, View.OnClickListener {
    private ScenicAdapter adapter;
    /**
     * Zero-based page number, shared between requestData and the result handler, which uses it to
     * choose between replacing and appending.
     */
    private int pageIndex = 0;
    private CountryVO countryVO;
    /**
     * Recomputed on every request and also handed to the search screen.
     */
    private boolean isInternational = true;

    private void onScenicSelected(ScenicSpotVO spot) {
        // All three conditions must hold to block the spot; a free spot, or a user who needs no
        // payment or already has MAP_VR, goes straight to ScenicActivity.
        if (spot.isVip() && CacheUtils.isNeedPay()
                && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            showVipDialog();
            return;
        }
        ScenicActivity.startMe(this, spot);
    }

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_country_detail_list;
    }

    @Override
    public boolean initADControl() {
        return true;
    }

    @Override
    public boolean initEventBus() {
        return true;
    }


    @Override
    public void initView() {
        super.initView();

        Intent intent = getIntent();
        if (null != intent) {
            countryVO = intent.getParcelableExtra("country");
        }
        // The empty fallback keeps the later getName and getId calls from dereferencing null.
        if (countryVO == null) {
            countryVO = new CountryVO();
        }
        viewBinding.ivSearch.setOnClickListener(this);
        viewBinding.tvTitle.setText(countryVO.getName() + "热门景点");
        viewBinding.tvDiscover.setText("发现" + countryVO.getName());

        initRecyclerView();
        requestData();

    }

    private void initRecyclerView() {
        adapter = new ScenicAdapter(this);
        adapter.setOnScenicClickListener(spot -> {
            onScenicSelected(spot);
        });
        viewBinding.rvScenic.setAdapter(adapter);
        viewBinding.rvScenic.setLayoutManager(new GridLayoutManager(this, 2));
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        viewBinding.refreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh is switched off, so only load-more drives paging.
        viewBinding.refreshLayout.setEnableRefresh(false);
    }


    private void requestData() {
        showProgress();
        SearchScenicDto dto = new SearchScenicDto();
        // Every country except the configured China id counts as international
        isInternational = countryVO.getId() != CacheUtils.getConfigInt(
                SysConfigEnum.MAPVR_CHINA_ID);
        dto.setInternational(isInternational);
        // The same "google" tag is passed to the search screen in onClick.
        dto.setTag("google");
        dto.setPageIndex(pageIndex);
        dto.setCountryId(countryVO.getId());
        // The result comes back asynchronously as the GlobalListMessageEvent handled below.
        ScenicSearchApi.search(dto, new ScenicEvent.GlobalListMessageEvent());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)

    public void getStreetListEvent(ScenicEvent.GlobalListMessageEvent event) {
        closeProgress();
        if (event != null) {
            PagedList<ScenicSpotVO> data = event.response.getData();
            if (data != null && data.getContent() != null) {
                List<ScenicSpotVO> items = data.getContent();
                // Page 0 replaces the adapter contents; later pages append to them.
                if (pageIndex == 0) {
                    adapter.setData(items);
                } else {
                    adapter.addData(items);
                }
                // A full page keeps load-more on. For example, 20 items leaves it enabled, while
                // 12 items marks the last page and disables it.
                viewBinding.refreshLayout.setEnableLoadMore(items.size() >= 20);
            }
            // These calls run even when the response has no content, so the loading indicators
            // always stop.
            viewBinding.refreshLayout.finishLoadMore();
            viewBinding.refreshLayout.finishRefresh();
        }
    }

    /**
     * Passes the country as a parcelable under the key "country", which initView reads back.
     */
    public static void startIntent(Context context, CountryVO countryVO) {
        Intent intent = new Intent(context, CountryDetailListActivity.class);
        intent.putExtra("country", countryVO);
        context.startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivSearch) {
            // Opens the search screen with the same international flag and tag used for this list.
            SearchScenicActivity.startMe(this, isInternational, "google");
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Only resets the page counter; no new request is made here.
        pageIndex = 0;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Moves to the next page; getStreetListEvent appends the result because pageIndex is now
        // above 0.
        pageIndex++;
        requestData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows an ad in adContainer every time the screen returns to the foreground.
        mAD.showAd(viewBinding.adContainer, this);
    }
}
