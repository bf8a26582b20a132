/*
 * Concrete subclass adding nothing, so the abstract address search binding can be built from a
 * root.
 */
package com.renvato.desbt.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivitySearchAddressBindingImpl extends ActivitySearchAddressBinding {
    public ActivitySearchAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
