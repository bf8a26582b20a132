/*
 * Concrete subclass adding nothing, so the abstract country list binding can be built from a root.
 */
package com.renvato.desbt.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentCountryListBindingImpl extends FragmentCountryListBinding {
    public FragmentCountryListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
