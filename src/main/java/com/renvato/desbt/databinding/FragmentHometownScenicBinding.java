/*
 * Holds the hometown fragment's city label, empty view and list, each looked up once by id in the
 * inflated root while the binding is built.
 */
package com.renvato.desbt.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yuli.shijingdituo.R;

public abstract class FragmentHometownScenicBinding extends ViewDataBinding {
    public final TextView tvCity;
    public final TextView emptyView;
    public final RecyclerView recyclerView;

    protected FragmentHometownScenicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById returns null for an id the root does not contain, and the final field then
        // stays null.
        tvCity = root.findViewById(R.id.tvCity);
        emptyView = root.findViewById(R.id.emptyView);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
