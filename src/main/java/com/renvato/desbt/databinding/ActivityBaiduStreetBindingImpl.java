/*
 * Concrete binding that adds nothing: it lets the abstract panorama binding be instantiated with
 * the given root.
 */
package com.renvato.desbt.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityBaiduStreetBindingImpl extends ActivityBaiduStreetBinding {
    public ActivityBaiduStreetBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
