/*
 * Tests of the map fragment on MainActivity. openMap opens the main screen, keeps the activity and
 * fragment in fields for openNext and the button clicks, and returns the BaiduMap that the
 * assertions read. Tests that expect a location fix grant location permission before opening; the
 * others exercise the permission dialog. Location data and the scenic strip arrive asynchronously,
 * so they are waited for with await.
 */
package com.renvato.desbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.renvato.desbt.ui.activity.BuyVipActivity;
import com.renvato.desbt.ui.activity.MainActivity;
import com.renvato.desbt.ui.activity.ScenicActivity;
import com.renvato.desbt.ui.activity.ScenicListActivity;
import com.renvato.desbt.ui.activity.SearchAddressActivity;
import com.renvato.desbt.ui.fragment.BaiduMapFragment;

import org.junit.Test;

/**
 * The map tab: location, zoom gate, map type, permissions and the scenic strip.
 */
public class MapTabTest extends AppTestBase {
    /**
     * The latitude of the fix the test environment delivers; compared with a 1e-6 tolerance.
     */
    private static final double FIX_LATITUDE = 39.9087;

    private MainActivity main;
    private BaiduMapFragment map;

    private BaiduMap openMap() {
        main = open(MainActivity.class, new Intent());
        map = (BaiduMapFragment) fragment(main, BaiduMapFragment.class);
        // Idling runs the fragment's posted setup before the map is read.
        shadowOf(main.getMainLooper()).idle();
        return map.binding.mapView.getMap();
    }

    @Test
    public void locationFixCentresTheMapAndMyLocationReturnsToIt() throws Exception {
        grantLocation();
        BaiduMap baiduMap = openMap();
        await(() -> baiduMap.getLocationData() != null);
        assertEquals(FIX_LATITUDE, baiduMap.getMapStatus().target.latitude, 1e-6);
        // The first fix centres the map at zoom 10.
        assertEquals(10, baiduMap.getMapStatus().zoom, 0);
        assertEquals(FIX_LATITUDE, BaseApplication.currentLocation.getLatitude(), 1e-6);
        assertEquals("北京市", BaseApplication.currentLocation.getCity());

        // After the map moves elsewhere at zoom 12, tapping the location button returns the target
        // to the fix but keeps zoom 12.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(new LatLng(31.23, 121.47)).zoom(12).build()));
        map.binding.ivLocation.performClick();
        assertEquals(FIX_LATITUDE, baiduMap.getMapStatus().target.latitude, 1e-6);
        assertEquals(12, baiduMap.getMapStatus().zoom, 0);
    }

    @Test
    public void zoomPastEighteenNeedsVip() throws Exception {
        BaiduMap baiduMap = openMap();
        // Without VIP, zooming in from 18 does not reach 19: the map drops to 15 and the VIP-gate
        // dialog appears.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(18));
        map.binding.ivScaleIn.performClick();
        assertEquals(15, baiduMap.getMapStatus().zoom, 0);
        assertEquals("该功能需要开通VIP会员后使用", dialogMessage());
        // Confirming the gate dialog starts BuyVipActivity.
        confirmDialog();
        openNext(main, BuyVipActivity.class);

        // With VIP the buttons step by one level: from 18 in gives 19, then out gives 18.
        becomeVip();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(18));
        map.binding.ivScaleIn.performClick();
        assertEquals(19, baiduMap.getMapStatus().zoom, 0);
        map.binding.ivScaleOut.performClick();
        assertEquals(18, baiduMap.getMapStatus().zoom, 0);
    }

    @Test
    public void mapTypeAlternatesBetweenSatelliteAndNormal() {
        BaiduMap baiduMap = openMap();
        // The map opens in satellite mode, and each tap toggles between satellite and normal.
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, baiduMap.getMapType());
        map.binding.ivMapType.performClick();
        assertEquals(BaiduMap.MAP_TYPE_NORMAL, baiduMap.getMapType());
        map.binding.ivMapType.performClick();
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, baiduMap.getMapType());
    }

    @Test
    public void locationPermissionIsAskedAndItsAnswerRespected() throws Exception {
        BaiduMap baiduMap = openMap();
        // Without the permission, opening the map shows a rationale dialog first. Confirming leads
        // to the request, and denying it (-1) leaves no location data.
        assertTrue(dialogMessage().startsWith("请授予应用获取位置权限"));
        confirmDialog();
        answerPermissions(main, -1);
        assertEquals(null, baiduMap.getLocationData());

        // Tapping the search card asks again. Granting on the application before answering 0 keeps
        // the permission check in line with the result.
        map.binding.searchCard.performClick();
        confirmDialog();
        grantLocation();
        answerPermissions(main, 0);
        await(() -> baiduMap.getLocationData() != null);
        assertEquals(FIX_LATITUDE, baiduMap.getLocationData().latitude, 1e-6);
    }

    @Test
    public void scenicStripOpensSpotsAndTheListAndSearchOpen() throws Exception {
        grantLocation();
        openMap();
        await(() -> map.binding.recyclerView.getAdapter().getItemCount() == 5);
        for (int row = 0; row < 5; row++) {
            tapRow(map.binding.recyclerView, row);
        }
        // Tapping every row without VIP leaves the gate dialog showing and also starts a
        // ScenicActivity.
        assertEquals("该功能需要开通VIP会员后使用", dialogMessage());
        openNext(main, ScenicActivity.class);
        // Dropping the rest of the intents from the row taps means the openNext calls below see
        // only the intent from their own click.
        shadowOf(main).clearNextStartedActivities();

        map.binding.llMore.performClick();
        // The "more" link opens the list tagged "baidu"; the bottom card opens the same list
        // screen.
        assertEquals("baidu", openNext(main, ScenicListActivity.class).getIntent().getStringExtra("tag"));
        map.binding.bottomCard.performClick();
        openNext(main, ScenicListActivity.class);
        map.binding.searchCard.performClick();
        openNext(main, SearchAddressActivity.class);
    }
}
