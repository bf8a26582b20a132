/*
 * Concrete subclass with no additions, letting the abstract POI binding be built from a root.
 */
package com.renvato.desbt.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityPoiBindingImpl extends ActivityPoiBinding {
    public ActivityPoiBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
