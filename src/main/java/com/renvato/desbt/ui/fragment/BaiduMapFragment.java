/*
 * Shows a Baidu map that starts in satellite mode, locates the user, and keeps a horizontal strip
 * of scenic spots below the map. Once the map has loaded, onMapLoaded checks or requests location
 * permission, and then startLocation begins periodic fixes that go to handleLocation.
 * handleLocation centres the map and copies each usable fix into BaseApplication.userLocation. The
 * flags firstLocate and shouldZoom decide which fixes move the map, and the location button sets
 * firstLocate again so the next fix recentres the map once more. Zooming past level 18 and opening
 * VIP spots are gated by CacheUtils, and the spot list arrives through EventBus in
 * getStreetListEvent.
 */
package com.renvato.desbt.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ZoomControls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.renvato.desbt.BaseApplication;
import com.renvato.desbt.api.ScenicSearchApi;
import com.renvato.desbt.sensor.OrientationSensor;
import com.renvato.desbt.view.dialog.CommonDialog;
import com.renvato.desbt.databinding.FragmentBaiduMapBinding;
import com.renvato.desbt.event.ScenicEvent;
import com.renvato.desbt.ui.activity.ScenicActivity;
import com.renvato.desbt.ui.activity.ScenicListActivity;
import com.renvato.desbt.ui.activity.SearchAddressActivity;
import com.renvato.desbt.ui.adapter.ImageAdapter;
import com.renvato.net.CacheUtils;
import com.renvato.net.PagedList;
import com.renvato.net.common.dto.SearchScenicDto;
import com.renvato.net.common.vo.ScenicSpotVO;
import com.renvato.net.constants.FeatureEnum;
import com.renvato.net.util.PublicUtil;
import com.renvato.net.util.SharePreferenceUtils;
import com.yingyongduoduo.ad.config.AdConfig;
import com.yuli.shijingdituo.R;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class BaiduMapFragment extends BaseFragment<FragmentBaiduMapBinding> implements View.OnClickListener,
        BaiduMap.OnMapLoadedCallback, OrientationSensor.OnOrientationListener {
    /**
     * RxPermissions asks for both permissions together, and requestPermissionIfDue also requires
     * both, while hasLocationPermission looks at coarse location only.
     */
    private static final String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Set in initViews from the map view; most methods below use it without a null check, so they
     * must run after initViews.
     */
    private BaiduMap baiduMap;
    /**
     * Null until startLocation runs, which is why onClick, onPause and onResume test it before
     * use; each startLocation call builds a new client.
     */
    private LocationClient locationClient;

    private ImageAdapter imageAdapter;
    /**
     * True until the first usable fix is handled; the location button sets it back to true so the
     * next fix recentres the map again.
     */
    private boolean firstLocate = true;
    /**
     * Makes only the first handled fix also set zoom level 10; later recentres keep whatever zoom
     * the user has.
     */
    private boolean shouldZoom = true;

    private OrientationSensor orientationSensor;
    /**
     * Heading put into the location data that handleLocation builds; it is -1 until set, while
     * onOrientationChanged writes headings straight into the map.
     */
    private int lastDirection = -1;

    /**
     * Only the finish callback acts; the start and change callbacks are left empty.
     */
    BaiduMap.OnMapStatusChangeListener mapStatusListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // Past zoom 18 the map counts as a paid feature: when payment is required and MAP_VR
            // is not usable, the map animates back to 15 and the VIP dialog opens. Example: on an
            // account that has not paid, a pinch to 19 fires this callback and the map returns to
            // 15. A NumberFormatException thrown by these checks is caught, and the zoom is left
            // as it is.
            if (mapStatus.zoom > 18) {
                try {
                    if (CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(15.f));
                        showMapVipDialog();
                    }
                } catch (NumberFormatException e) {
                }
            }
        }
    };
    /**
     * Set after the first denied request, so that a later denial, once the system no longer shows
     * a rationale, sends the user to app settings.
     */
    private boolean permissionRequested = false;

    /**
     * Builds the horizontal spot strip; it must exist before the EventBus reply arrives, because
     * getStreetListEvent writes straight into imageAdapter.
     */
    private void setupScenicList() {
        imageAdapter = new ImageAdapter(requireActivity());
        imageAdapter.setOnScenicClickListener(new ImageAdapter.OnScenicClickListener() {
            @Override
            public void onScenicClick(ScenicSpotVO vo) {
                // A VIP spot shows the VIP dialog only when payment is required and MAP_VR is not
                // usable; every other tap opens ScenicActivity.
                if (vo.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                    showVipDialog();
                    return;
                }
                ScenicActivity.startMe(requireActivity(), vo);
            }
        });
        binding.recyclerView.setAdapter(imageAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Asks for five spots tagged baidu; the reply is posted as OneScenicListMessageEvent and
     * handled by getStreetListEvent, which needs the EventBus registration that isEventBusEnabled
     * turns on.
     */
    private void requestScenicList() {
        SearchScenicDto dto = new SearchScenicDto();
        dto.setTag("baidu");
        dto.setPageSize(5);
        ScenicSearchApi.searchScenic(dto, new ScenicEvent.OneScenicListMessageEvent());
    }

    private void handleLocation(BDLocation location) {
        if (location == null) {
            return;
        }
        // A fix is ignored unless a first or zooming locate is pending, so the periodic updates do
        // not keep pulling the map back to the user.
        if (shouldZoom || firstLocate) {
            // A coordinate of 0 or Double.MIN_VALUE counts as no fix: a toast is shown and both
            // flags stay set, so the next periodic fix is tried again.
            if (location.getLatitude() == 0 || location.getLongitude() == 0
                    || location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE) {
                Toast.makeText(rootView.getContext(),
                        "无法获取到位置信息，请检查网络或定位是否打开", Toast.LENGTH_SHORT).show();
                return;
            }
            // Copies the fix into the shared user location, which the location button reuses to
            // recentre at once without waiting for a new fix.
            BaseApplication.userLocation.setLongitude(location.getLongitude());
            BaseApplication.userLocation.setLatitude(location.getLatitude());
            BaseApplication.userLocation.setName("我的位置");
            BaseApplication.userLocation.setCity(location.getCity());
            BaseApplication.userLocation.setAddress(location.getAddrStr());

            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(location.getLatitude(), location.getLongitude()));
            if (shouldZoom) {
                builder.zoom(10);
                shouldZoom = false;
            }
            // The location dot gets lastDirection as its heading and the fix radius as its
            // accuracy.
            MyLocationData myLocationData = new MyLocationData.Builder()
                    .direction(lastDirection)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .accuracy(location.getRadius())
                    .build();
            baiduMap.setMyLocationData(myLocationData);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            // Cleared only after a usable fix, which stops further recentring until the location
            // button sets it again.
            firstLocate = false;
        }
    }

    private void showMapVipDialog() {
        showVipDialog();
    }

    /**
     * Only coarse location is checked, so a grant of coarse location alone counts as permitted
     * here.
     */
    public boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Sets the client up for high-accuracy, GPS-enabled fixes in bd09ll coordinates, with address
     * and location description, repeating every 10 * 1000 = 10000 ms. It then configures the
     * my-location layer in NORMAL mode and starts delivering fixes to handleLocation.
     */
    public void startLocation() {
        locationClient = new LocationClient(requireContext().getApplicationContext());
        LocationClientOption clientOption = new LocationClientOption();
        clientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        clientOption.setCoorType("bd09ll");

        clientOption.setOpenGps(true);
        clientOption.setScanSpan(10 * 1000);
        clientOption.setIsNeedAltitude(true);
        clientOption.setIsNeedAddress(true);
        clientOption.setIsNeedLocationDescribe(true);
        clientOption.setLocationNotify(true);
        clientOption.setNeedDeviceDirect(true);

        MyLocationConfiguration configuration = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL,
                true, null, Integer.MIN_VALUE, Integer.MIN_VALUE);
        baiduMap.setMyLocationConfiguration(configuration);
        // Null fixes are dropped here before handleLocation is called, which also checks for null.
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation == null) {
                    return;
                }
                handleLocation(bdLocation);
            }
        });

        locationClient.setLocOption(clientOption);
        locationClient.start();
    }

    /**
     * Zooms in one step only while the map is below its maximum level; zoomOutMap mirrors this
     * against the minimum level.
     */
    public void zoomInMap() {
        float maxZoomLevel = baiduMap.getMaxZoomLevel();
        if (maxZoomLevel > baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }
    }

    public void zoomOutMap() {
        float minZoomLevel = baiduMap.getMinZoomLevel();
        if (minZoomLevel < baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }
    }

    public void setMapType(int mapType) {
        baiduMap.setMapType(mapType);
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_baidu_map;
    }

    @Override
    protected void initViews() {
        // Every button and card routes to onClick; the built-in zoom controls are hidden in favour
        // of the scale buttons, and the search card starts invisible.
        orientationSensor = new OrientationSensor(context);
        orientationSensor.setOnOrientationListener(this);
        binding.llMore.setOnClickListener(this);
        binding.bottomCard.setOnClickListener(this);
        binding.ivCompassGo.setOnClickListener(this);
        binding.ivLocation.setOnClickListener(this);
        binding.ivScaleIn.setOnClickListener(this);
        binding.ivScaleOut.setOnClickListener(this);
        binding.ivMapType.setOnClickListener(this);
        binding.searchCard.setOnClickListener(this);
        binding.mapView.showZoomControls(false);
        binding.searchCard.setVisibility(View.INVISIBLE);

        // Satellite is the starting type that the map-type button toggles from; the status
        // listener enforces the zoom gate, and the loaded callback starts the permission and
        // location flow.
        baiduMap = binding.mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        baiduMap.setOnMapStatusChangeListener(mapStatusListener);
        baiduMap.setOnMapLoadedCallback(this);

        // The ad layout shows only when AdConfig enables ads, and the app name text is replaced
        // only when a non-empty name is configured.
        binding.adLayout.setVisibility(AdConfig.isAdEnable() ? View.VISIBLE : View.INVISIBLE);
        if (!TextUtils.isEmpty(AdConfig.getAppName())) {
            binding.tvAppName.setText(AdConfig.getAppName());
        }
        setupScenicList();
        requestScenicList();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivMapType:
                // Steps the map type down by one and wraps to satellite when it reaches 0 or below,
                // so taps alternate between the normal and satellite types.
                int mapType = baiduMap.getMapType() - 1;
                if (mapType <= 0) {
                    mapType = BaiduMap.MAP_TYPE_SATELLITE;
                }
                setMapType(mapType);
                break;
            case R.id.ivScaleIn:
                zoomInMap();
                break;
            case R.id.ivScaleOut:
                zoomOutMap();
                break;
            case R.id.bottomCard:
            case R.id.llMore:
                ScenicListActivity.startMe(context, "baidu");
                break;
            case R.id.ivCompassGo:
                if (!hasLocationPermission()) {
                    requestLocationPermission();
                    return;
                }
                break;
            case R.id.searchCard:
                // Search needs location permission; without it the permission dialog is shown and
                // the search screen does not open.
                if (!hasLocationPermission()) {
                    requestLocationPermission();
                    return;
                }
                context.startActivity(new Intent(context, SearchAddressActivity.class));
                break;
            case R.id.ivLocation:
                // Marks the next fix for recentring. If a client exists, it is restarted, and the
                // map moves at once to the cached user location when that location's latitude is
                // non-zero. If no client exists, one is created, after a permission check on
                // Android 6.0 and later.
                firstLocate = true;
                if (locationClient != null) {
                    locationClient.start();
                    if (BaseApplication.userLocation.getLatitude() != 0) {
                        MapStatus.Builder builder = new MapStatus.Builder();
                        builder.target(new LatLng(BaseApplication.userLocation.getLatitude(),
                                BaseApplication.userLocation.getLongitude()));
                        baiduMap.animateMapStatus(MapStatusUpdateFactory
                                .newMapStatus(builder.build()));
                    }
                } else {
                    // Runtime permission checks apply only from API 23 (M); older versions start
                    // locating directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!hasLocationPermission()) {
                            requestLocationPermission();
                            return;
                        }
                    }
                    startLocation();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The map view is destroyed before the base class tears down the fragment view.
        binding.mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onMapLoaded() {
        // Hides the map view's second child when it is an ImageView or ZoomControls; any other
        // child is left alone.
        View childAt = binding.mapView.getChildAt(1);
        if (childAt != null && (childAt instanceof ImageView || childAt instanceof ZoomControls)) {
            childAt.setVisibility(View.INVISIBLE);
        }
        // Location starts only after the map has loaded, so startLocation can configure baiduMap.
        // On API 23 and later, permission is checked first and the user is prompted at most once a
        // day.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissionIfDue();
        } else {
            startLocation();
        }
    }

    @Override
    public void onOrientationChanged(float orientation) {
        // Heading is updated only when a location dot exists; position and accuracy are copied
        // from the current data, so the dot stays where the last fix put it.
        if (baiduMap != null && baiduMap.getLocationData() != null) {
            MyLocationData myLocationData = new MyLocationData.Builder()
                    .direction(orientation)
                    .latitude(baiduMap.getLocationData().latitude)
                    .longitude(baiduMap.getLocationData().longitude)
                    .accuracy(baiduMap.getLocationData().accuracy)
                    .build();
            baiduMap.setMyLocationData(myLocationData);
        }
    }

    @Override
    public void onPause() {
        // Mirrors onResume: the map view pauses, a running client stops, the my-location layer is
        // disabled and the sensor stops, so no fixes or headings arrive while the fragment is
        // paused.
        binding.mapView.onPause();
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }

        baiduMap.setMyLocationEnabled(false);
        orientationSensor.stop();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 101 is handled here; location starts when PublicUtil reports the
        // permissions granted, and any other code goes to the base class.
        if (requestCode == 101) {
            if (PublicUtil.isGranted(getActivity(), permissions)) {
                startLocation();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        binding.mapView.onResume();
        // Restarts a client that was created earlier; before the first startLocation there is no
        // client, so only the layer and the sensor resume.
        if (locationClient != null && !locationClient.isStarted()) {
            locationClient.start();
        }

        baiduMap.setMyLocationEnabled(true);
        orientationSensor.start();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The map view saves its own state into the same bundle, after the fragment's own state.
        binding.mapView.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public boolean isEventBusEnabled() {
        // Turns on EventBus registration in BaseFragment so that getStreetListEvent receives the
        // spot results.
        return true;
    }

    /**
     * Explains the request first and asks the system only if the user confirms; cancelling does
     * nothing.
     */
    public void requestLocationPermission() {
        showConfirmDialog("权限申请", "请授予应用获取位置权限，否则您无法使用该功能，谢谢您的支持。", "去授权", "暂不", new CommonDialog.DialogListener() {
            @Override
            public void onConfirm() {
                // The subscription is kept in the base class's CompositeDisposable, so onDestroy
                // disposes it.
                Disposable disposable = new RxPermissions(BaiduMapFragment.this).request(locationPermissions)
                        .subscribe(granted -> {
                            if (granted) {
                                startLocation();
                            } else {
                                // The first denial only records permissionRequested. On a later
                                // denial, when the system no longer offers a rationale, the app
                                // settings page opens, since the system prompt would not appear
                                // again.
                                if (permissionRequested && !ActivityCompat.shouldShowRequestPermissionRationale(
                                        requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                    openAppSettings(context);
                                }
                                permissionRequested = true;
                            }
                        });
                addDisposable(disposable);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Opens this package's application details page in system settings as a new task; if starting
     * that page throws, a toast is shown instead.
     */
    public void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "请前往系统设置页开启存储权限！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts location when both permissions are held. Otherwise it prompts at most once per 24 *
     * 60 * 60 * 1000 = 86400000 ms, measured from the time stored under permissionTime, whose
     * default of 0 makes the first check always prompt. Example: a prompt shown 11 hours ago means
     * no prompt now, while one shown 25 hours ago prompts again. The time is stored when the
     * dialog is shown, whatever the user answers.
     */
    public void requestPermissionIfDue() {
        //判断是否已经赋予权限
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            startLocation();
        } else {
            long lastTime = (long) SharePreferenceUtils.get("permissionTime", 0L);
            if (System.currentTimeMillis() - lastTime > 24 * 60 * 60 * 1000) {
                requestLocationPermission();
                SharePreferenceUtils.put("permissionTime", System.currentTimeMillis());
            }
        }
    }

    /**
     * Runs on the main thread; only a non-empty page replaces the strip's data, so an empty or
     * missing result leaves the earlier spots on screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(ScenicEvent.OneScenicListMessageEvent event) {
        hideProgressDialog();
        if (event == null) {
            return;
        }
        PagedList<ScenicSpotVO> pagingData = event.response.getData();
        if (pagingData != null) {
            List<ScenicSpotVO> list = pagingData.getContent();
            if (list != null && !list.isEmpty()) {
                imageAdapter.setData(list);
            }
        }
    }
}
