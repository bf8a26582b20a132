package com.renvato.desbt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the activity_gps_speed layout.
 */
public abstract class ActivityGpsSpeedBinding extends ViewDataBinding {
    protected ActivityGpsSpeedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
