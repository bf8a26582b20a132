/*
 * Binding base that resolves the back button, the name and address texts, the map view, the map
 * controls, the action buttons and the ad parts from the root once, in the constructor. Each is
 * kept in a final field.
 */
package com.renvato.desbt.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.baidu.mapapi.map.MapView;

import com.yuli.shijingdituo.R;

public abstract class ActivityPoiBinding extends ViewDataBinding {
    /**
     * Several views here are typed Button; a layout view of another type under one of those IDs
     * makes the assignment throw ClassCastException.
     */
    public final Button ivBack;
    public final TextView tvName;
    public final TextView tvAddress;
    public final MapView mapView;
    public final Button ivMapType;
    public final Button ivZoomIn;
    public final Button ivZoomOut;
    public final Button btnLocation;
    public final Button ivCurrentPanorama;
    public final Button cardGoThere;
    public final TextView tvAdText;
    public final LinearLayout adLayout;

    protected ActivityPoiBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivBack = root.findViewById(R.id.ivBack);
        tvName = root.findViewById(R.id.tvName);
        tvAddress = root.findViewById(R.id.tvAddress);
        mapView = root.findViewById(R.id.mapView);
        ivMapType = root.findViewById(R.id.ivMapType);
        ivZoomIn = root.findViewById(R.id.ivZoomIn);
        ivZoomOut = root.findViewById(R.id.ivZoomOut);
        // Field name and layout ID differ here: the view is looked up as btn_location.
        btnLocation = root.findViewById(R.id.btn_location);
        ivCurrentPanorama = root.findViewById(R.id.ivCurrentPanorama);
        cardGoThere = root.findViewById(R.id.cardGoThere);
        tvAdText = root.findViewById(R.id.tvAdText);
        adLayout = root.findViewById(R.id.adLayout);
    }
}
