/*
 * Searches scenic spots by keyword through ScenicSearchApi and shows them in a two-column grid,
 * with a domestic or worldwide mode and a search tag passed in through startMe. Each search builds
 * a SearchScenicDto from the mode, the text and pageIndex, and the reply arrives as an EventBus
 * event that getStreetListEvent handles on the main thread. onRefresh and onLoadMore change
 * pageIndex only when no request is pending and then call search. The isRequesting flag, set in
 * search and cleared by the event handler, keeps one request in flight. Tapping a spot either
 * opens ScenicActivity or, for a VIP spot the user cannot use yet, shows the VIP dialog.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.renvato.desbt.api.ScenicSearchApi;
import com.renvato.desbt.databinding.ActivitySearchScenicBinding;
import com.renvato.desbt.event.ScenicEvent;
import com.renvato.desbt.ui.adapter.ScenicAdapter;
import com.renvato.net.CacheUtils;
import com.renvato.net.PagedList;
import com.renvato.net.common.dto.SearchScenicDto;
import com.renvato.net.common.vo.ScenicSpotVO;
import com.renvato.net.constants.FeatureEnum;
import com.renvato.net.util.PublicUtil;
import com.yuli.shijingdituo.R;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class SearchScenicActivity extends BaseActivity<ActivitySearchScenicBinding> implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {

    /**
     * Zero-based page sent in the DTO; at 0 the reply replaces the grid, and at any higher value
     * it is appended.
     */
    private int pageIndex = 0;
    /**
     * Page length used only to judge whether another page may follow; the DTO is not given it.
     */
    private int pageSize = 20;
    private ScenicAdapter scenicAdapter;
    /**
     * Set in search and cleared in getStreetListEvent; while it is set, refresh, load-more and new
     * searches are all skipped.
     */
    private boolean isRequesting;
    private boolean isSearchInternational;
    private String searchTag; // "baidu" 国内, "google" 全球, "720yun" VR, or other

    /**
     * Both values travel as intent extras and are read back in initView; a missing tag leads to
     * the generic hint.
     */
    public static void startMe(Context context, boolean isSearchInternational, String searchTag) {
        Intent intent = new Intent(context, SearchScenicActivity.class);
        intent.putExtra("isSearchInternational", isSearchInternational);
        intent.putExtra("searchTag", searchTag);
        context.startActivity(intent);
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
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_search_scenic;
    }

    @Override
    public void initView() {
        super.initView();
        if (getIntent() != null) {
            // The mode falls back to domestic when the extra is absent.
            isSearchInternational = getIntent().getBooleanExtra("isSearchInternational", false);
            searchTag = getIntent().getStringExtra("searchTag");
        }
        viewBinding.tvChange.setText(isSearchInternational ? "全球" : "国内");
        // The tag chooses the hint only; an unknown or null tag gets the generic "输入关键字".
        if ("baidu".equals(searchTag)) {
            viewBinding.etSearch.setHint("搜索国内街景");
        } else if ("google".equals(searchTag)) {
            viewBinding.etSearch.setHint("搜索全球街景");
        } else if ("720yun".equals(searchTag)) {
            viewBinding.etSearch.setHint("搜索VR全景");
        } else {
            viewBinding.etSearch.setHint("输入关键字");
        }
        initViews();
        // The mode switch is hidden for the "720yun" tag, so that search keeps the mode it was
        // started with.
        viewBinding.tvChange.setVisibility("720yun".equals(searchTag) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                // Only an empty field is blocked here; text made only of spaces reaches search,
                // which drops it after trimming.
                if (TextUtils.isEmpty(viewBinding.etSearch.getText().toString())) {
                    return;
                }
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
            case R.id.tvChange:
                // The label text holds the mode; toggling also rewrites the hint, replacing any
                // hint set from the tag in initView, and takes effect from the next search.
                if (viewBinding.tvChange.getText().toString().equals("国内")) {
                    viewBinding.tvChange.setText("全球");
                    viewBinding.etSearch.setHint("搜索全球街景");
                    isSearchInternational = true;
                } else {
                    viewBinding.tvChange.setText("国内");
                    viewBinding.etSearch.setHint("搜索国内街景");
                    isSearchInternational = false;
                }
                break;
        }
    }

    private void initViews() {
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.tvChange.setOnClickListener(this);
        viewBinding.btnSearch.setOnClickListener(this);
        // Both gestures start out enabled; after each reply, load-more stays on only for a full
        // page.
        viewBinding.refreshLayout.setEnableLoadMore(true);
        viewBinding.refreshLayout.setEnableRefresh(true);
        viewBinding.refreshLayout.setOnRefreshListener(this);
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        scenicAdapter = new ScenicAdapter(this);
        // Taps on a spot go through openScenic, which may stop at the VIP dialog.
        scenicAdapter.setOnScenicClickListener(this::openScenic);
        viewBinding.recyclerView.setAdapter(scenicAdapter);
        initSearchViews();
    }

    private void openScenic(ScenicSpotVO item) {
        // VIP spots need payment unless the VR feature is already available
        if (item.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            showVipDialog();
            return;
        }
        ScenicActivity.startMe(this, item);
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
                // An empty field resets the tip text, but the grid keeps the last results.
                if (s.length() == 0) {
                    viewBinding.tvResultTip.setText("还未输入信息");
                }
                if (s.length() > 0) {
                    viewBinding.ivClear.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.ivClear.setVisibility(View.GONE);
                }
            }
        });
        viewBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done, search or Enter starts a search without checking the text; search drops a
                // blank query and finishes the indicators.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    PublicUtil.closeKeyboard(viewBinding.etSearch, SearchScenicActivity.this);
                    search(false);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull while a request is pending is left to that request, whose reply finishes both
        // indicators and still lands on the page it asked for.
        if (isRequesting) {
            return;
        }
        pageIndex = 0;
        search(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced only when no request is pending, so a skipped call never moves
        // pageIndex.
        if (isRequesting) {
            return;
        }
        pageIndex++;
        search(true);
    }

    private void search(boolean loadMore) {
        String keyword = viewBinding.etSearch.getText().toString();
        // A blank query still finishes both refresh and load-more, so the spinner does not hang
        // when the field is empty, and a load-more gives back the page it advanced.
        if (TextUtils.isEmpty(keyword.trim())) {
            if (loadMore) {
                pageIndex--;
            }
            viewBinding.refreshLayout.finishLoadMore();
            viewBinding.refreshLayout.finishRefresh();
            return;
        }
        // Skips overlapping searches; the page is reset only when a new search is sent.
        if (isRequesting) {
            return;
        }
        if (!loadMore) {
            // A fresh search always asks for page 0; for example, pressing search while on page 3
            // sends page 0, and the reply replaces the grid.
            pageIndex = 0;
        }
        isRequesting = true;
        showProgress();
        SearchScenicDto dto = new SearchScenicDto();
        dto.setInternational(isSearchInternational);
        dto.setUserUpload(false);
        dto.setKeyword(keyword);
        // The tag is sent only for "720yun"; the other tags change only the hint.
        if ("720yun".equals(searchTag)) {
            dto.setTag(searchTag);
        }
        dto.setPageIndex(pageIndex);
        // The reply comes back as this event type, which getStreetListEvent subscribes to.
        ScenicSearchApi.searchScenic(dto, new ScenicEvent.SearchScenicListMessageEvent());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(ScenicEvent.SearchScenicListMessageEvent messageEvent) {
        closeProgress();
        // The busy flag is cleared before the data is checked, so a reply without content still
        // lets the next search run.
        isRequesting = false;
        if (messageEvent != null) {
            PagedList<ScenicSpotVO> result = messageEvent.response.getData();
            if (result != null && result.getContent() != null) {
                List<ScenicSpotVO> records = result.getContent();
                // pageIndex still holds the page that was asked for, because nothing changes it
                // while isRequesting is set. For example, a load-more from page 0 sends page 1,
                // and the reply is appended.
                if (pageIndex == 0) {
                    scenicAdapter.setData(records);
                } else {
                    scenicAdapter.addData(records);
                }
                // Load-more stays on only after a full page of pageSize items.
                viewBinding.refreshLayout.setEnableLoadMore(records != null && records.size() >= pageSize);
                if (records == null || records.isEmpty()) {
                    viewBinding.tvResultTip.setText("没有检索到信息");
                } else {
                    viewBinding.tvResultTip.setText("检索到以下信息");
                }
            }
        }
        // Both indicators are finished on every reply, including one without data, so neither
        // spinner keeps running.
        viewBinding.refreshLayout.finishLoadMore();
        viewBinding.refreshLayout.finishRefresh();
        // Visibility follows the whole adapter, not just this page: an empty later page still
        // leaves the earlier results on screen.
        viewBinding.emptyView.setVisibility(scenicAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        viewBinding.llResult.setVisibility(scenicAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAD.showBanner(viewBinding.adContainer, this);
    }


}
