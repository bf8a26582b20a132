package com.renvato.desbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.renvato.desbt.ui.activity.CountryDetailListActivity;
import com.renvato.desbt.ui.activity.HometownActivity;
import com.renvato.desbt.ui.activity.MainActivity;
import com.renvato.desbt.ui.activity.ScenicActivity;
import com.renvato.desbt.ui.activity.ScenicListActivity;
import com.renvato.desbt.ui.activity.SearchScenicActivity;
import com.renvato.desbt.ui.fragment.CountryListFragment;
import com.renvato.desbt.ui.fragment.HometownScenicFragment;
import com.renvato.net.common.vo.CountryVO;
import com.yuli.shijingdituo.R;

import org.junit.Test;

/**
 * Scenic search, the scenic list and spot screens, the world tab with its countries, and hometown.
 */
public class ScenicTest extends AppTestBase {
    /**
     * Message of every VIP gate dialog.
     */
    private static final String VIP = "该功能需要开通VIP会员后使用";

    @Test
    public void scenicSearchListsSpotsOfItsScopeBehindTheVipGate() throws Exception {
        SearchScenicActivity search = open(SearchScenicActivity.class, new Intent()
                .putExtra("isSearchInternational", true).putExtra("searchTag", "google"));
        // The intent extras set the starting scope label.
        assertEquals("全球", search.viewBinding.tvChange.getText().toString());

        // An empty keyword starts no search, so the list stays empty at once.
        search.viewBinding.btnSearch.performClick();
        assertEquals(0, search.viewBinding.recyclerView.getAdapter().getItemCount());
        search.viewBinding.etSearch.setText("东京");
        search.viewBinding.btnSearch.performClick();
        await(() -> search.viewBinding.recyclerView.getAdapter().getItemCount() == 6);
        assertEquals("检索到以下信息", search.viewBinding.tvResultTip.getText().toString());
        // 6 results fit in one page of 20, so load-more stays off.
        assertFalse(loadMoreOn(search.viewBinding.refreshLayout));
        assertEquals(View.GONE, search.viewBinding.emptyView.getVisibility());
        for (int row = 0; row < 6; row++) {
            tapRow(search.viewBinding.recyclerView, row);
        }
        assertEquals(VIP, dialogMessage());
        openNext(search, ScenicActivity.class);

        // Switching to the domestic scope with the same keyword finds nothing.
        search.viewBinding.tvChange.performClick();
        search.viewBinding.btnSearch.performClick();
        await(() -> search.viewBinding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals("没有检索到信息", search.viewBinding.tvResultTip.getText().toString());
    }

    @Test
    public void scenicListOpensTheSpotScreen() throws Exception {
        ScenicListActivity list = open(ScenicListActivity.class, new Intent().putExtra("tag", "baidu"));
        // Row 0 is gated and row 1 opens the spot with id 2.
        await(() -> list.viewBinding.recyclerView.getAdapter().getItemCount() == 8);
        tapRow(list.viewBinding.recyclerView, 0);
        assertEquals(VIP, dialogMessage());
        tapRow(list.viewBinding.recyclerView, 1);
        ScenicActivity spot = openNext(list, ScenicActivity.class);
        assertEquals("天坛公园", spot.viewBinding.tvTitle.getText().toString());
        // The spot page URL is built from the spot's id on the local server.
        assertEquals("http://127.0.0.1:18080/scenicPage?id=2", shadowOf(spot.viewBinding.webView).getLastLoadedUrl());
    }

    @Test
    public void worldTabListsCountriesAndACountryPagesItsSpots() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        main.viewBinding.navView.setSelectedItemId(R.id.home_world);
        shadowOf(main.getMainLooper()).idle();
        CountryListFragment world = (CountryListFragment) fragment(main, CountryListFragment.class);
        await(() -> world.binding.recyclerView.getAdapter().getItemCount() == 8);
        // The VIP badge shows because this user is not VIP.
        assertEquals(View.VISIBLE, world.binding.ivVip.getVisibility());
        world.binding.ivSearch.performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals("google", search.getStringExtra("searchTag"));
        assertTrue(search.getBooleanExtra("isSearchInternational", false));

        tapRow(world.binding.recyclerView, 1);
        CountryDetailListActivity country = openNext(main, CountryDetailListActivity.class);
        assertEquals("日本热门景点", country.viewBinding.tvTitle.getText().toString());
        // A full first page of 20 turns load-more on. The second page holds only 1, which turns it
        // off.
        await(() -> country.viewBinding.rvScenic.getAdapter().getItemCount() == 20);
        assertTrue(loadMoreOn(country.viewBinding.refreshLayout));
        // Called directly rather than through a swipe.
        country.onLoadMore(country.viewBinding.refreshLayout);
        await(() -> country.viewBinding.rvScenic.getAdapter().getItemCount() == 21);
        assertFalse(loadMoreOn(country.viewBinding.refreshLayout));
        country.viewBinding.ivSearch.performClick();
        openNext(country, SearchScenicActivity.class);
    }

    @Test
    public void chinaCountsAsDomesticInItsCountryList() throws Exception {
        // With id 1, the country screen uses the domestic scope, which lists 3 spots.
        CountryVO china = new com.google.gson.Gson().fromJson("{\"id\":1,\"name\":\"中国\"}", CountryVO.class);
        CountryDetailListActivity country = open(CountryDetailListActivity.class, new Intent().putExtra("country", china));
        await(() -> country.viewBinding.rvScenic.getAdapter().getItemCount() == 3);
        assertEquals("发现中国", country.viewBinding.tvDiscover.getText().toString());
    }

    @Test
    public void hometownShowsTheSpotsOfTheUsersCityAndNoneWithoutAFix() throws Exception {
        // userLocation is static and shared across tests, so the city is set explicitly in both
        // cases. With no city, the empty view shows.
        BaseApplication.userLocation.setCity(null);
        HometownActivity noFix = open(HometownActivity.class, new Intent());
        shadowOf(noFix.getMainLooper()).idle();
        HometownScenicFragment none = (HometownScenicFragment) noFix.getSupportFragmentManager()
                .findFragmentById(R.id.content);
        assertEquals(View.VISIBLE, none.binding.emptyView.getVisibility());

        BaseApplication.userLocation.setCity("杭州市");
        HometownActivity hometown = open(HometownActivity.class, new Intent());
        shadowOf(hometown.getMainLooper()).idle();
        HometownScenicFragment spots = (HometownScenicFragment) hometown.getSupportFragmentManager()
                .findFragmentById(R.id.content);
        // The 2 spots found for this city, as in the keyword search of NetRulesTest.
        await(() -> spots.binding.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals("杭州市", spots.binding.tvCity.getText().toString());
        assertEquals("西湖", rowText(spots.binding.recyclerView, 0));
        tapRow(spots.binding.recyclerView, 0);
        openNext(hometown, ScenicActivity.class);
    }
}
