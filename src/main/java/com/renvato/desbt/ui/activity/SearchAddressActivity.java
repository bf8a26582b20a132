/*
 * Lets the user search for places by keyword, either in a chosen city or near the current location
 * through BaiduSearchApi, or worldwide through InternationalSearchApi, and lists the hits in a
 * paged list whose items open PoiActivity. The search button, the keyboard's search or done action
 * and a city change all go through search(false), which starts again at page 0. Load-more first
 * advances pageIndex and then calls search(true). Domestic replies come back through
 * onSearchResultListener and worldwide replies through the EventBus subscriber; both clear
 * isRequesting and pass the list to onSearchResult, which replaces, appends to or hides the list.
 * The shared isRequesting flag keeps a single request in flight.
 */
package com.renvato.desbt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.renvato.desbt.BaseApplication;
import com.renvato.desbt.api.BaiduSearchApi;
import com.renvato.desbt.api.InternationalSearchApi;
import com.renvato.desbt.listener.SearchResultListener;
import com.renvato.desbt.bean.PoiBean;
import com.renvato.desbt.databinding.ActivitySearchAddressBinding;
import com.renvato.desbt.event.ScenicEvent;
import com.renvato.desbt.ui.adapter.ChangeCityDialog;
import com.renvato.desbt.ui.adapter.SearchAdapter;
import com.renvato.net.util.PublicUtil;
import com.yuli.shijingdituo.R;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class SearchAddressActivity extends BaseActivity<ActivitySearchAddressBinding> implements View.OnClickListener, SearchAdapter.ItemClickListener, OnLoadMoreListener, OnRefreshListener {

    /**
     * Set only by the search button, after its empty check; search itself rereads the text field
     * into a local of the same name, so this field is not the text that gets sent.
     */
    private String keyword = "";
    /**
     * Set when tvChange switches to the worldwide label; it picks InternationalSearchApi over
     * BaiduSearchApi and keeps load-more off for the results.
     */
    private boolean isSearchInternational = false;
    /**
     * City for in-city searches, taken from the current location in initView and replaced by the
     * change-city dialog; when it is empty, search uses the fixed name "北京".
     */
    private String mCity;
    private SearchAdapter mAdapter;
    private BaiduSearchApi searchBaiduAPI;
    private ChangeCityDialog searchChangeCityDialog;
    /**
     * Zero-based page sent with domestic searches; a fresh search sets it to 0, and onLoadMore
     * raises it before calling search(true).
     */
    private int pageIndex = 0;
    /**
     * Page length used only to judge whether another page may follow; it is not passed to the
     * search calls.
     */
    private int pageSize = 20;
    /**
     * Set when a request is sent and cleared by whichever reply path answers; while it is set,
     * search drops further calls.
     */
    private boolean isRequesting;

    @Override
    protected int initLayout(Bundle savedInstanceState) {

        return R.layout.activity_search_address;
    }

    /**
     * Starts the screen with no extras; initView takes the city from the application's current
     * location instead.
     */
    public static void startMe(Context context) {

        Intent intent = new Intent(context, SearchAddressActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean initEventBus() {
        return true;
    }

    @Override
    public boolean initADControl() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        searchBaiduAPI = new BaiduSearchApi();
        // BaseApplication.currentLocation is read here without a null check, so it must be set
        // before this screen opens.
        mCity = BaseApplication.currentLocation.getCity();
        viewBinding.tvCity.setText(mCity);
        initViews();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                String k = viewBinding.etSearch.getText().toString();
                if (TextUtils.isEmpty(k)) {
                    return;
                }
                keyword = k;
                PublicUtil.closeKeyboard(viewBinding.etSearch, viewBinding.etSearch.getContext());
                search(false);
                break;
            case R.id.ivBack:
                PublicUtil.closeKeyboard(viewBinding.etSearch, viewBinding.etSearch.getContext());
                finish();
                break;
            case R.id.iv_clear:
                viewBinding.etSearch.setText("");
                break;
            case R.id.llChangeCity:
                showChangeCityDialog();
                break;
            case R.id.tvChange:
                // The label text itself holds the mode: "国内" switches to worldwide and hides the
                // city options, which the worldwide search does not use, and any other text
                // switches back. The new mode applies from the next search on.
                if (viewBinding.tvChange.getText().toString().equals("国内")) {
                    viewBinding.tvChange.setText("全球");
                    isSearchInternational = true;
                    viewBinding.llCityOptions.setVisibility(View.GONE);
                } else {
                    viewBinding.tvChange.setText("国内");
                    isSearchInternational = false;
                    viewBinding.llCityOptions.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void initViews() {
        viewBinding.tvChange.setOnClickListener(this);
        viewBinding.llChangeCity.setOnClickListener(this);
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.refreshLayout.setOnRefreshListener(this);
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is turned off, so a pull does not reach onRefresh; the layout still
        // provides load-more and the finishRefresh calls.
        viewBinding.refreshLayout.setEnableRefresh(false);
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SearchAdapter(this);
        viewBinding.recyclerView.setAdapter(mAdapter);
        viewBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        initSearchViews();
    }

    private void initSearchViews() {
        viewBinding.ivClear.setOnClickListener(this);
        viewBinding.btnSearch.setOnClickListener(this);
        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while there is text; emptying the field resets the tip
                // but leaves the last results in the list.
                viewBinding.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if (s.length() == 0) {
                    viewBinding.tvResultTip.setText("还未输入地址信息");
                }
            }
        });
        viewBinding.etSearch.setOnEditorActionListener(this::handleEditorAction);
    }

    private boolean handleEditorAction(TextView view, int actionId, KeyEvent event) {
        // The keyboard's done or search action, or an Enter key event, counts as a search; no
        // empty check happens here, because search drops a blank query itself. Returning true
        // consumes the action.
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            PublicUtil.closeKeyboard(viewBinding.etSearch, SearchAddressActivity.this);
            search(false);
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(PoiBean data) {
        // Hands the tapped place to PoiActivity.
        PoiActivity.startIntent(this, data);
    }

    private void search(boolean loadMore) {
        // Reads the field again rather than the keyword field, so the text sent is whatever the
        // field holds now.
        String keyword = viewBinding.etSearch.getText().toString();
        // Only one request runs at a time; a blank query, or a second search or page load while
        // one is pending, is dropped: its indicator is finished and a load-more gives back the
        // page it advanced, so the pending reply still lands on its own page.
        if (TextUtils.isEmpty(keyword.trim()) || isRequesting) {
            if (loadMore) {
                pageIndex--;
                viewBinding.refreshLayout.finishLoadMore();
            } else {
                viewBinding.refreshLayout.finishRefresh();
            }
            return;
        }
        if (!loadMore) {
            // A fresh search always asks for page 0, so that onSearchResult replaces the list
            // instead of appending to it.
            pageIndex = 0;
        }
        isRequesting = true;
        showProgress();
        if (!isSearchInternational) {
            // Nearby search needs a known location and the nearby option checked; otherwise search in the city
            if (BaseApplication.currentLocation != null &&
                    BaseApplication.currentLocation.getLatitude() != 0 &&
                    viewBinding.cbNearby.isChecked()) {
                searchBaiduAPI.searchNearby(BaseApplication.currentLocation, keyword, pageIndex, onSearchResultListener);
            } else {
                // In-city search pages by pageIndex, while the worldwide branch below never pages.
                searchBaiduAPI.searchInCity(keyword, TextUtils.isEmpty(mCity) ? "北京" : mCity, pageIndex, onSearchResultListener);
            }
        } else {
            // The worldwide search takes no page index, so its results offer no load-more; it
            // answers through an EventBus event handled in searchWorldAddressEvent, not through
            // onSearchResultListener.
            InternationalSearchApi.searchWorldAddress(true, keyword, new ScenicEvent.SearchWorldAddressEvent());
        }
    }

    /**
     * Shared callback for both domestic search calls. Success and failure first close the progress
     * and clear isRequesting, so the next search is not dropped.
     */
    private SearchResultListener onSearchResultListener = new SearchResultListener() {
        @Override
        public void onSearchSuccess(List<PoiBean> dataList) {
            closeProgress();
            isRequesting = false;
            onSearchResult(dataList);
        }

        @Override
        public void onSearchFailed(String error) {
            closeProgress();
            isRequesting = false;
            // Both indicators are finished because the failed request may have come from either a
            // refresh or a load-more.
            viewBinding.refreshLayout.finishRefresh();
            viewBinding.refreshLayout.finishLoadMore();
            Toast.makeText(SearchAddressActivity.this, "没有搜索到结果", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSearchError(String error) {

        }

        @Override
        public void onSearchStart(String keyword) {

        }
    };

    private void onSearchResult(List<PoiBean> data) {
        // An empty or null first page hides the whole list; after a load-more the pages already
        // shown stay and no more are offered.
        if (data == null || data.isEmpty()) {
            if (pageIndex == 0) {
                viewBinding.refreshLayout.setVisibility(View.GONE);
                viewBinding.tvResultTip.setText("没有检索到信息");
            } else {
                viewBinding.refreshLayout.setEnableLoadMore(false);
            }
            viewBinding.refreshLayout.finishRefresh();
            viewBinding.refreshLayout.finishLoadMore();
            Toast.makeText(SearchAddressActivity.this, "没有搜索到结果", Toast.LENGTH_SHORT).show();
            return;
        }
        // First page replaces the list, later pages are appended
        if (pageIndex == 0) {
            mAdapter.setData(data);
            viewBinding.refreshLayout.finishRefresh();
        } else {
            mAdapter.addData(data);
            viewBinding.refreshLayout.finishLoadMore();
        }
        viewBinding.tvResultTip.setText("检索到以下信息");
        // Shows the list again, because an earlier empty first page may have hidden it.
        viewBinding.refreshLayout.setVisibility(View.VISIBLE);
        // More pages are offered only when a full page of a paged (domestic) search came back; for
        // example 20 results with pageSize 20 keep load-more on, while 13 turn it off.
        viewBinding.refreshLayout.setEnableLoadMore(!isSearchInternational && data.size() >= pageSize);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the domestic search API when the screen is destroyed; the null check covers a
        // destroy that happens before initView ran.
        if (searchBaiduAPI != null) {
            searchBaiduAPI.destroy();
        }
    }

    private void changeCity(String city) {
        viewBinding.tvCity.setText(mCity = city);
        // Choosing a city other than the location's own unchecks nearby, so the following search
        // goes to the chosen city instead of the area around the user. This line also reads
        // currentLocation without a null check.
        if (!mCity.equals(BaseApplication.currentLocation.getCity())) {
            viewBinding.cbNearby.setChecked(false);
        }
        search(false);
    }

    private void showChangeCityDialog() {
        // The dialog is built once and reused; each time it opens it is reset to the current
        // mCity.
        if (searchChangeCityDialog == null) {
            searchChangeCityDialog = new ChangeCityDialog(this);
            searchChangeCityDialog.setOnCityChangedListener(this::changeCity);
        }
        searchChangeCityDialog.setCurrentCity(mCity);
        searchChangeCityDialog.show();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets the page before searching; search(false) does the same once the request is
        // accepted.
        pageIndex = 0;
        search(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the page before the request; if search drops the call, it lowers pageIndex
        // again so that no page is skipped.
        pageIndex++;
        search(true);
    }

    /**
     * Receives the worldwide reply on the main thread. A failed reply is handled as an empty
     * result, which hides the list while on page 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchWorldAddressEvent(ScenicEvent.SearchWorldAddressEvent event) {
        closeProgress();
        isRequesting = false;
        if (event.success) {
            onSearchResult(event.response.getData());
        } else {
            onSearchResult(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner ad is shown into adContainer on every resume, not only the first time.
        mAD.showBanner(viewBinding.adContainer, this);
    }
}
