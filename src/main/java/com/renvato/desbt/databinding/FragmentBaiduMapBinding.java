/*
 * Binding base for the map fragment layout. It resolves the map view, search card, map type,
 * scale, location and compass buttons, app name text, ad layout, llMore button, list and bottom
 * card from the root once, in the constructor.
 */
package com.renvato.desbt.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.baidu.mapapi.map.MapView;

import com.yuli.shijingdituo.R;

public abstract class FragmentBaiduMapBinding extends ViewDataBinding {
    public final MapView mapView;
    public final Button searchCard;
    public final Button ivMapType;
    public final Button ivScaleIn;
    public final Button ivScaleOut;
    public final Button ivLocation;
    public final Button ivCompassGo;
    public final TextView tvAppName;
    public final LinearLayout adLayout;
    /**
     * Typed Button, so the view under llMore must be a Button or a subclass, else the assignment
     * throws ClassCastException.
     */
    public final Button llMore;
    public final RecyclerView recyclerView;
    public final LinearLayout bottomCard;

    protected FragmentBaiduMapBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        mapView = root.findViewById(R.id.mapView);
        searchCard = root.findViewById(R.id.searchCard);
        ivMapType = root.findViewById(R.id.ivMapType);
        ivScaleIn = root.findViewById(R.id.ivScaleIn);
        ivScaleOut = root.findViewById(R.id.ivScaleOut);
        ivLocation = root.findViewById(R.id.ivLocation);
        ivCompassGo = root.findViewById(R.id.ivCompassGo);
        tvAppName = root.findViewById(R.id.tvAppName);
        adLayout = root.findViewById(R.id.adLayout);
        llMore = root.findViewById(R.id.llMore);
        // All lookups run on the given root; a view absent from it leaves its field null.
        recyclerView = root.findViewById(R.id.recyclerView);
        bottomCard = root.findViewById(R.id.bottomCard);
    }
}
