/*
 * Binding base that resolves the title text and the list view from the root once, in the
 * constructor, keeping both in final fields for the screen.
 */
package com.renvato.desbt.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yuli.shijingdituo.R;

public abstract class ActivityScenicListBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final RecyclerView recyclerView;

    protected ActivityScenicListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvTitle = root.findViewById(R.id.tvTitle);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
