// Stand-in for the Baidu Location SDK, not the vendor's code.
package com.baidu.location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports the fixed place given by the manifest meta-data LOCATION_FIX ("lat,lng,city,address").
 */
public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            BDLocation location = fix();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /** Delivers a fix on the main looper at once, then every scan span while started. */
    public void start() {
        started = true;
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    public boolean isStarted() {
        return started;
    }

    private BDLocation fix() {
        BDLocation location = new BDLocation();
        location.setRadius(30);
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String[] f = meta.getString("LOCATION_FIX").split(",", 4);
            location.setLatitude(Double.parseDouble(f[0]));
            location.setLongitude(Double.parseDouble(f[1]));
            location.setCity(f[2]);
            location.setAddrStr(f[3]);
        } catch (Exception e) {
            // no or malformed LOCATION_FIX: the app sees a failed (0,0) fix
        }
        return location;
    }
}
