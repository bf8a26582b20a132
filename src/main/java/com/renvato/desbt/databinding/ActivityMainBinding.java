/*
 * Binding base that looks up the bottom navigation view by ID once, in the constructor, and
 * exposes it as a final field.
 */
package com.renvato.desbt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.yuli.shijingdituo.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public final BottomNavigationView navView;

    protected ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        navView = root.findViewById(R.id.navView);
    }
}
