/*
 * Concrete subclass adding nothing, so the abstract map fragment binding can be built from a root.
 */
package com.renvato.desbt.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentBaiduMapBindingImpl extends FragmentBaiduMapBinding {
    public FragmentBaiduMapBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
