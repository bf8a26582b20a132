/*
 * Fetches the country list once when the views are built and shows it in CountryListAdapter;
 * tapping a country opens its detail list. loadCountryList shows the base progress dialog and asks
 * ScenicSearchApi for the list. The reply comes back through EventBus to getCountryListEvent,
 * which hides the dialog and either replaces or appends the data depending on pageIndex. onResume
 * refreshes the VIP icon and the banner every time the fragment returns.
 */
package com.renvato.desbt.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.renvato.desbt.api.ScenicSearchApi;
import com.renvato.desbt.databinding.FragmentCountryListBinding;
import com.renvato.desbt.event.ScenicEvent;
import com.renvato.desbt.ui.activity.CountryDetailListActivity;
import com.renvato.desbt.ui.activity.SearchScenicActivity;
import com.renvato.desbt.ui.adapter.CountryListAdapter;
import com.renvato.net.CacheUtils;
import com.renvato.net.common.vo.CountryVO;
import com.yuli.shijingdituo.R;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Two-column grid of countries with pull-to-refresh; the refresh and load-more callbacks come from
 * the implemented OnLoadMoreListener and OnRefreshListener interfaces.
 */
public class CountryListFragment extends BaseFragment<FragmentCountryListBinding> implements OnLoadMoreListener,
        OnRefreshListener, View.OnClickListener {

    private CountryListAdapter adapter;
    /**
     * getCountryListEvent replaces the data when this is 0 and appends it for any other value;
     * onRefresh resets it to 0.
     */
    private int pageIndex = 0;

    private void initCountryGrid() {
        adapter = new CountryListAdapter(vo -> {
            openCountryDetail(vo);
        });
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // Registers this fragment for both refresh callbacks, then turns off both refresh and load-more
        // on the layout.
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
    }

    private void openCountryDetail(CountryVO vo) {
        CountryDetailListActivity.startIntent(context, vo);
    }

    private void loadCountryList( ) {
        showLoading();
        ScenicSearchApi.requestCountryList(new ScenicEvent.CountryListMessageEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCountryListEvent(ScenicEvent.CountryListMessageEvent event) {
        hideProgressDialog();
        // A null event returns before the refresh indicators are finished.
        if (event == null) {
            return;
        }
        List<CountryVO> countries = event.response.getData();
        if (countries != null) {
            if(pageIndex==0) {
                adapter.replaceData(countries);
            } else {
                adapter.addData(countries);
            }
        }

        // Both indicators are finished whether or not a list came back.
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_country_list;
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.ivVip.setOnClickListener(this);
        binding.ivSearch.setOnClickListener(this);
        // The grid and its adapter are set up before the request, because the reply writes into
        // adapter.
        initCountryGrid();
        loadCountryList();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isAdEnabled() {
        return true;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 0;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ivSearch) {
            SearchScenicActivity.startMe(context, true,"google");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the VIP icon follows the current payment state; INVISIBLE rather
        // than GONE keeps the icon's space in the layout.
        binding.ivVip.setVisibility(CacheUtils.isNeedPay()?View.VISIBLE:View.INVISIBLE);
        adHelper.showBanner(binding.adContainer, requireActivity());
    }
}
