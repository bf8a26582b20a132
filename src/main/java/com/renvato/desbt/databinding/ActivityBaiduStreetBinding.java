/*
 * Binding base that looks up the panorama view by ID once, in the constructor, so screens reach it
 * as a field instead of searching the tree.
 */
package com.renvato.desbt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.baidu.lbsapi.panoramaview.PanoramaView;

import com.yuli.shijingdituo.R;

public abstract class ActivityBaiduStreetBinding extends ViewDataBinding {
    public final PanoramaView panoramaView;

    protected ActivityBaiduStreetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        panoramaView = root.findViewById(R.id.panoramaView);
    }
}
