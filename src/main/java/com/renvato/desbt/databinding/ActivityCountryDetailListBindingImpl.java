/*
 * Concrete subclass adding nothing, so the abstract country detail list binding can be built from
 * a root.
 */
package com.renvato.desbt.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityCountryDetailListBindingImpl extends ActivityCountryDetailListBinding {
    public ActivityCountryDetailListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
