/*
 * Holds the VR screen's scope button, search button and grid list, each found by id in the root
 * view once, when the binding is constructed.
 */
package com.renvato.desbt.databinding;

import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yuli.shijingdituo.R;

public abstract class FragmentVrBinding extends ViewDataBinding {
    public final Button tvChange;
    public final Button ivSearch;
    public final RecyclerView recyclerView;

    protected FragmentVrBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Each lookup is done only here, and a missing id leaves its final field null.
        tvChange = root.findViewById(R.id.tvChange);
        ivSearch = root.findViewById(R.id.ivSearch);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
