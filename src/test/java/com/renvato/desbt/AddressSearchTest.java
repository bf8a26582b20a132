/*
 * Robolectric tests that drive the address search screen and the place screen through their view
 * bindings. They type and click, wait with await until asynchronous results land, and then assert
 * on texts, row counts, visibility, toasts, dialogs and started activities. Every test starts with
 * the shared current location set to a Beijing point and the search screen open. Helpers such as
 * open, openNext, await and becomeVip are inherited from AppTestBase.
 */
package com.renvato.desbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.renvato.desbt.bean.PoiBean;
import com.renvato.desbt.ui.activity.BaiduPanoramaActivity;
import com.renvato.desbt.ui.activity.PoiActivity;
import com.renvato.desbt.ui.activity.SearchAddressActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Address search, the POI screen and street view.
 */
public class AddressSearchTest extends AppTestBase {
    private SearchAddressActivity search;

    /**
     * The location is changed in place before the screen opens; the first test expects the city
     * shown to match it.
     */
    @Before
    public void locatedInBeijing() {
        PoiBean here = BaseApplication.currentLocation;
        here.setCity("北京市");
        here.setLatitude(39.9087);
        here.setLongitude(116.3975);
        search = open(SearchAddressActivity.class, new Intent());
    }

    /**
     * Types, taps search and waits until the tip no longer starts with 还未, the prefix it shows
     * before any search, so callers can assert at once.
     */
    private void search(String keyword) throws Exception {
        search.viewBinding.etSearch.setText(keyword);
        search.viewBinding.btnSearch.performClick();
        await(() -> !search.viewBinding.tvResultTip.getText().toString().startsWith("还未"));
    }

    /**
     * Number of rows currently in the result list's adapter.
     */
    private int results() {
        return search.viewBinding.recyclerView.getAdapter().getItemCount();
    }

    @Test
    public void searchInTheCityPagesAndOpensThePlace() throws Exception {
        assertEquals("北京市", search.viewBinding.tvCity.getText().toString());
        search("公园");
        assertEquals("检索到以下信息", search.viewBinding.tvResultTip.getText().toString());
        // A first page holds 20 rows and leaves load-more enabled.
        assertEquals(20, results());
        assertTrue(loadMoreOn(search.viewBinding.refreshLayout));

        // One load-more with an empty keyword, then two with the keyword restored. The list ends
        // at 26 rows, 20 plus a short last page of 6, and load-more is then off.
        search.viewBinding.etSearch.setText("");
        search.onLoadMore(search.viewBinding.refreshLayout);
        search.viewBinding.etSearch.setText("公园");
        search.onLoadMore(search.viewBinding.refreshLayout);
        search.onLoadMore(search.viewBinding.refreshLayout);
        await(() -> results() > 20);
        assertEquals(26, results());
        assertFalse(loadMoreOn(search.viewBinding.refreshLayout));
        // A load-more past the end toasts that nothing was found, yet keeps the list visible with
        // its 26 rows.
        search.onLoadMore(search.viewBinding.refreshLayout);
        await(() -> "没有搜索到结果".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, search.viewBinding.refreshLayout.getVisibility());
        assertEquals(26, results());

        // Index 25 is the last of the 26 rows; the tapped place reaches PoiActivity as the
        // Parcelable extra mPoi.
        tapRow(search.viewBinding.recyclerView, 25);
        PoiBean place = openNext(search, PoiActivity.class).getIntent().getParcelableExtra("mPoi");
        assertTrue(place.getName().contains("公园"));
        assertEquals("北京市", place.getCity());
    }

    @Test
    public void emptyKeywordNoResultClearNearbyCityAndWorld() throws Exception {
        // Searching with an empty field opens no dialog.
        search.viewBinding.btnSearch.performClick();
        assertNull(ShadowDialog.getLatestDialog());

        // A search that finds nothing sets the tip, shows the no-result toast and hides the list.
        search("不存在的地方");
        assertEquals("没有检索到信息", search.viewBinding.tvResultTip.getText().toString());
        assertEquals("没有搜索到结果", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.viewBinding.refreshLayout.getVisibility());
        search.viewBinding.ivClear.performClick();
        assertEquals("", search.viewBinding.etSearch.getText().toString());

        // With nearby checked, the top row for 天安门 must be 天安门广场.
        search.viewBinding.cbNearby.setChecked(true);
        search("天安门");
        assertEquals("天安门广场", rowText(search.viewBinding.recyclerView, 0));

        search.viewBinding.etSearch.setText("外滩");
        // Picking list item 1 in the city dialog switches the city to 上海市, shows results for the
        // keyword already typed and unchecks nearby.
        search.viewBinding.llChangeCity.performClick();
        AlertDialog cities = (AlertDialog) ShadowDialog.getLatestDialog();
        cities.getListView().performItemClick(null, 1, 1);
        await(() -> search.viewBinding.tvResultTip.getText().toString().equals("检索到以下信息"));
        assertEquals("上海市", search.viewBinding.tvCity.getText().toString());
        assertEquals("外滩", rowText(search.viewBinding.recyclerView, 0));
        assertFalse(search.viewBinding.cbNearby.isChecked());

        // After tvChange the city options hide and 东京 finds 东京塔. The tip is reset first because it
        // still reads 检索到以下信息, which would end the helper's wait at once.
        search.viewBinding.tvChange.performClick();
        search.viewBinding.tvResultTip.setText("还未输入地址信息");
        search("东京");
        assertEquals(View.GONE, search.viewBinding.llCityOptions.getVisibility());
        assertEquals("东京塔", rowText(search.viewBinding.recyclerView, 0));
    }

    @Test
    public void placeScreenShowsThePlaceGatesZoomAndStreetView() throws Exception {
        PoiBean place = new PoiBean();
        place.setName("颐和园");
        place.setAddress("北京市海淀区新建宫门路19号");
        place.setLatitude(39.9999);
        place.setLongitude(116.2755);
        // The place is passed as the mPoi extra, the same key the search screen uses.
        PoiActivity poi = open(PoiActivity.class, new Intent().putExtra("mPoi", place));
        BaiduMap map = poi.viewBinding.mapView.getMap();
        // Waits for location data and the street-view button before checking that the map centres
        // on the place at zoom 15.
        await(() -> map.getLocationData() != null && poi.viewBinding.ivCurrentPanorama.getVisibility() == View.VISIBLE);
        assertEquals("颐和园", poi.viewBinding.tvName.getText().toString());
        assertEquals(39.9999, map.getMapStatus().target.latitude, 1e-6);
        assertEquals(15, map.getMapStatus().zoom, 0);

        map.animateMapStatus(MapStatusUpdateFactory.zoomTo(18));
        poi.viewBinding.ivZoomIn.performClick();
        assertEquals(15, map.getMapStatus().zoom, 0);
        // Without VIP, the street-view tap only shows the VIP message and starts no activity.
        poi.viewBinding.ivCurrentPanorama.performClick();
        assertEquals("该功能需要开通VIP会员后使用", dialogMessage());
        assertNull(shadowOf(poi).getNextStartedActivity());

        // Go-there shows a dialog whose message is the place's address, as GoThereDialog sets it.
        poi.viewBinding.cardGoThere.performClick();
        assertEquals("北京市海淀区新建宫门路19号", dialogMessage());

        // Once VIP, the same tap opens BaiduPanoramaActivity, whose view text carries the place's
        // latitude and longitude.
        becomeVip();
        poi.viewBinding.ivCurrentPanorama.performClick();
        BaiduPanoramaActivity street = openNext(poi, BaiduPanoramaActivity.class);
        assertEquals("街景 39.9999,116.2755", street.viewBinding.panoramaView.getText().toString());
    }

    @Test
    public void streetViewButtonHidesWhereThereIsNoPanorama() throws Exception {
        // A place with world set and no address hides the street-view button, and the map opens at
        // zoom 7 instead of 15.
        PoiBean place = new PoiBean();
        place.setName("埃菲尔铁塔");
        place.setLatitude(48.8584);
        place.setLongitude(2.2945);
        place.setWorld(true);
        PoiActivity poi = open(PoiActivity.class, new Intent().putExtra("mPoi", place));
        await(() -> poi.viewBinding.ivCurrentPanorama.getVisibility() == View.GONE);
        assertEquals(7, poi.viewBinding.mapView.getMap().getMapStatus().zoom, 0);
    }
}
