/*
 * Concrete subclass with no additions, so the abstract buy-VIP binding can be created from a root
 * view.
 */
package com.renvato.desbt.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityBuyVipBindingImpl extends ActivityBuyVipBinding {
    public ActivityBuyVipBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
