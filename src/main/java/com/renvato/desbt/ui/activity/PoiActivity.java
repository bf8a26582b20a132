/*
 * Shows one point of interest, passed in the launch intent, on a satellite map, with the location
 * layer drawn at that point and turned by the orientation sensor. initParam reads the point and
 * its coordinates. initView wires the controls and starts a background panorama lookup, whose
 * result arrives as a PanoramaEvent on the main thread and shows or hides the panorama button.
 * onMapLoaded configures the map and moves the camera to the point. Zooming past a limit snaps
 * back and shows a VIP dialog unless paid use allows it, and the panorama button opens
 * BaiduPanoramaActivity under the same payment rule.
 */
package com.renvato.desbt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import androidx.annotation.Nullable;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.renvato.desbt.bean.PoiBean;
import com.renvato.desbt.databinding.ActivityPoiBinding;
import com.renvato.desbt.event.PanoramaEvent;
import com.renvato.desbt.sensor.OrientationSensor;
import com.renvato.desbt.view.dialog.CommonDialog;
import com.renvato.desbt.view.dialog.GoThereDialog;
import com.renvato.net.AppExecutors;
import com.renvato.net.CacheUtils;
import com.renvato.net.constants.FeatureEnum;
import com.yingyongduoduo.ad.config.AdConfig;
import com.yuli.shijingdituo.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PoiActivity extends BaseActivity<ActivityPoiBinding> implements View.OnClickListener, BaiduMap.OnMapLoadedCallback, OrientationSensor.OnOrientationListener {
    /**
     * Request code used when startIntent opens this screen for a result.
     */
    public static final int REQUEST_SETTING_HOME = 166;
    private BaiduMap baiduMap;
    private PoiBean mPoi;
    private boolean isFirstRequest = true;
    private boolean isRequestLocation = false;
    /**
     * Heading in whole degrees from the last sensor reading. It stays -1 until the first reading,
     * and showPoiLocation uses it as the marker direction.
     */
    private int mXDirection = -1;
    private double mLat, mLng;
    private OrientationSensor orientationSensor;

    /**
     * Runs on the network executor because the panorama query blocks. Any exception is printed and
     * no event is posted, so the panorama button keeps its layout visibility.
     */
    private void requestPanorama() {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                try {
                    PanoramaRequest panoramaRequest = PanoramaRequest.getInstance(PoiActivity.this);
                    //根据经纬度查找Pano
                    BaiduPanoData baiduPanoData = panoramaRequest.getPanoramaInfoByLatLon(mLng, mLat);
                    PanoramaEvent panoramaEvent = new PanoramaEvent();
                    panoramaEvent.success = baiduPanoData.hasStreetPano();
                    panoramaEvent.result = baiduPanoData.getPid();
                    EventBus.getDefault().post(panoramaEvent);
                } catch (Exception queryException) {
                    queryException.printStackTrace();
                }
            }
        });
    }

    public static void startIntent(Activity activity, PoiBean poi) {
        Intent intent = new Intent(activity, PoiActivity.class);
        intent.putExtra("mPoi", poi);
        activity.startActivityForResult(intent, REQUEST_SETTING_HOME);
    }

    /**
     * Called from onMapLoaded, so the map type, status listener and location layer are set only
     * once the map has loaded. The first camera move to the POI also happens then.
     */
    public void initLocationSdk() {
        viewBinding.mapView.showZoomControls(false);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        baiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);

        // 定位图层配置
        MyLocationConfiguration configuration = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, null, Integer.MIN_VALUE, Integer.MIN_VALUE);
        baiduMap.setMyLocationConfiguration(configuration);
        showPoiLocation(mPoi);

    }

    @Override
    public void initParam() {
        super.initParam();
        if (getIntent() != null) {
            mPoi = getIntent().getParcelableExtra("mPoi");
        }
        if (mPoi != null) {
            mLat = mPoi.getLatitude();
            mLng = mPoi.getLongitude();
            // A zero latitude or longitude is treated as an unknown place. Confirming the dialog
            // closes the screen, while cancelling keeps it open on the zero coordinates. Name and
            // address are filled in either way.
            if (mLat == 0 || mLng == 0) {
                showCommonDialog("", "抱歉，没有查到该位置的地理信息", new CommonDialog.DialogListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
            viewBinding.tvName.setText(mPoi.getName());
            viewBinding.tvAddress.setText(mPoi.getAddress());

        }
    }

    @Override
    public void initView() {
        super.initView();
        orientationSensor = new OrientationSensor(this);
        orientationSensor.setOnOrientationListener(this);
        baiduMap = viewBinding.mapView.getMap();
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.btnLocation.setOnClickListener(this);
        viewBinding.cardGoThere.setOnClickListener(this);
        viewBinding.ivMapType.setOnClickListener(this);
        viewBinding.ivZoomIn.setOnClickListener(this);
        viewBinding.ivZoomOut.setOnClickListener(this);
        viewBinding.ivCurrentPanorama.setOnClickListener(this);
        baiduMap.setOnMapLoadedCallback(this);
        viewBinding.adLayout.setVisibility(AdConfig.isShowAd() ? View.VISIBLE : View.INVISIBLE);
        if (!TextUtils.isEmpty(AdConfig.getAdText())) {
            viewBinding.tvAdText.setText(AdConfig.getAdText());
        }
        requestPanorama();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivZoomIn:
                zoomIn();
                break;
            case R.id.ivZoomOut:
                zoomOut();
                break;
            case R.id.ivMapType:
                //设置切换
                int mapType = baiduMap.getMapType() - 1;
                if (mapType <= 0) {
                    mapType = BaiduMap.MAP_TYPE_SATELLITE;
                }
                baiduMap.setMapType(mapType);
                break;
            case R.id.cardGoThere:
                GoThereDialog goThereDialog = new GoThereDialog(this);
                goThereDialog.setPoi(mPoi);
                goThereDialog.show();
                break;
            case R.id.ivCurrentPanorama:
                // Opens the panorama when the VR feature is unlocked or when payment is not needed
                // at all; otherwise it shows the VIP dialog.
                if (CacheUtils.canUse(FeatureEnum.MAP_VR) || !CacheUtils.isNeedPay()) {
                    BaiduPanoramaActivity.startMe(this, mLat, mLng);
                } else {
                    showVipDialog();
                }
                break;
            case R.id.btn_location:
                showPoiLocation(mPoi);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Created and initialized before super.onCreate, and so before any setup the base class
        // does there. Init errors go to an empty callback and are ignored.
        BMapManager mBMapManager = new BMapManager(getApplicationContext());
        mBMapManager.init(iError -> {
        });

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMapLoaded() {
        // Hides the map view's second child only when it is an image or a zoom control; any other
        // view at that index is left alone.
        View childAt = viewBinding.mapView.getChildAt(1);
        if (childAt != null &&
                (childAt instanceof ImageView || childAt instanceof ZoomControls)) {
            childAt.setVisibility(View.INVISIBLE);
        }
        initLocationSdk();
    }

    @Override
    public void onOrientationChanged(float angle) {
        mXDirection = (int) angle;
        // Only rotates a marker that already exists, since showPoiLocation sets the first location
        // data. The rebuilt data keeps the latitude, longitude and accuracy and replaces just the
        // direction.
        if (baiduMap != null && baiduMap.getLocationData() != null) {
            MyLocationData locData = new MyLocationData.Builder()
                    .direction(angle)
                    .latitude(baiduMap.getLocationData().latitude)
                    .longitude(baiduMap.getLocationData().longitude)
                    .accuracy(baiduMap.getLocationData().accuracy)
                    .build();
            baiduMap.setMyLocationData(locData);
        }
    }


    @Override
    public void onPause() {
        viewBinding.mapView.onPause();
        // While paused, the location layer and the sensor are off and no heading updates arrive;
        // onResume turns both back on.
        baiduMap.setMyLocationEnabled(false);
        /**
         * 停止方向传感器
         */
        orientationSensor.stop();
        super.onPause();
    }

    @Override
    public void onResume() {
        viewBinding.mapView.onResume();
        baiduMap.setMyLocationEnabled(true);

        /**
         * 开启方向传感器
         */
        orientationSensor.start();
        super.onResume();
        mAD.showScreenAd(this);
    }

    @Override
    public void onDestroy() {
        viewBinding.mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_poi;
    }

    @Override
    public boolean initADControl() {
        return true;
    }

    public void zoomIn() {//放大地图
        // Zooms in only while below the maximum level, and zoomOut only while above the minimum,
        // so taps at a limit do nothing.
        if (baiduMap.getMaxZoomLevel() > baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }
    }

    public void zoomOut() {
        if (baiduMap.getMinZoomLevel() < baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }
    }

    @Override
    public boolean initEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread even though the post comes from the network executor. The
     * button is visible only when the point has a street panorama.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void panoramaEvent(PanoramaEvent panoramaEvent) {
        viewBinding.ivCurrentPanorama.setVisibility(panoramaEvent.success ? View.VISIBLE : View.GONE);

    }

    BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        // Without payment, zoom past 18, or past 8 for a world POI, snaps back to 15 or 7 and
        // shows the VIP dialog. A null mPoi uses the limit 18 and snaps back to 15.
        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            float maxLevel = 18;
            if (mPoi != null && mPoi.isWorld()) {
                maxLevel = 8;
            }
            if (mapStatus.zoom > maxLevel && CacheUtils.isNeedPay()) {
                if (!CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                    // The snap target is below the limit, so the finish event of this animation
                    // does not trigger the check again.
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(mPoi != null && mPoi.isWorld() ? 7 : 15));
                    showVipDialog();
                }

            }

        }
    };

    public void showPoiLocation(PoiBean poiBean) {
        if (poiBean == null) {
            return;
        }
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(new LatLng(poiBean.getLatitude(), poiBean.getLongitude()));
        // Only the first call sets a zoom: 7 for a world POI, 15 otherwise. Later calls from the
        // location button keep the user's zoom and only recenter the map.
        if (isFirstRequest) {
            builder.zoom(poiBean.isWorld() ? 7 : 15);
            isFirstRequest = false;
        }


        // The POI coordinates and accuracy are fed to the location layer, so the marker is drawn
        // at the POI rather than the device, pointing along mXDirection.
        MyLocationData locData = new MyLocationData.Builder()
                .direction(mXDirection)
                .latitude(poiBean.getLatitude())
                .longitude(poiBean.getLongitude())
                .accuracy(poiBean.getAccuracy())
                .build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        baiduMap.setMyLocationData(locData);
    }
}
