// Stand-in for the Baidu Search SDK, not the vendor's code.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Searches the places listed in places.txt (name|address|city|lat|lng) beside this class; the
 * result is posted to the listener on the main looper. A request missing its keyword, city or
 * location is refused (returns false).
 */
public class PoiSearch {
    private static final List<PoiInfo> PLACES = load();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** City names match when either contains the other ("北京" matches "北京市"). */
    public boolean searchInCity(PoiCitySearchOption option) {
        if (option.city == null || option.keyword == null) {
            return false;
        }
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo p : PLACES) {
            // Plain substring tests on city and name, where the SDK sends the keyword to Baidu's
            // search service, so here a keyword finds only places whose name contains it verbatim.
            if ((p.city.contains(option.city) || option.city.contains(p.city)) && p.name.contains(option.keyword)) {
                found.add(p);
            }
        }
        return post(found, option.pageNum, option.pageCapacity);
    }

    /** Places within the radius (metres), nearest first. */
    public boolean searchNearby(PoiNearbySearchOption option) {
        if (option.location == null || option.keyword == null) {
            return false;
        }
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo p : PLACES) {
            // Distance here is the great-circle distance over the listed places, where the SDK
            // asks Baidu's service.
            if (p.name.contains(option.keyword) && distance(option.location, p.location) <= option.radius) {
                found.add(p);
            }
        }
        found.sort(Comparator.comparingDouble(p -> distance(option.location, p.location)));
        return post(found, option.pageNum, option.pageCapacity);
    }

    public void destroy() {
        listener = null;
    }

    private boolean post(List<PoiInfo> found, int pageNum, int pageCapacity) {
        int from = Math.min(found.size(), Math.max(0, pageNum) * pageCapacity);
        PoiResult result = new PoiResult(new ArrayList<>(found.subList(from, Math.min(found.size(), from + pageCapacity))));
        handler.post(() -> {
            if (listener != null) {
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    private static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static List<PoiInfo> load() {
        List<PoiInfo> places = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                PoiSearch.class.getResourceAsStream("places.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] f = line.split("\\|");
                if (f.length == 5) {
                    PoiInfo p = new PoiInfo();
                    p.name = f[0];
                    p.address = f[1];
                    p.city = f[2];
                    p.location = new LatLng(Double.parseDouble(f[3]), Double.parseDouble(f[4]));
                    places.add(p);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return places;
    }
}
