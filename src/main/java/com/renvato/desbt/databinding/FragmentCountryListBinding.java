/*
 * Binding base that resolves the ivVip and ivSearch buttons, the list, its refresh layout and the
 * ad frame from the root once, in the constructor.
 */
package com.renvato.desbt.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.yuli.shijingdituo.R;

public abstract class FragmentCountryListBinding extends ViewDataBinding {
    public final Button ivVip;
    public final Button ivSearch;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final FrameLayout adContainer;

    protected FragmentCountryListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivVip = root.findViewById(R.id.ivVip);
        ivSearch = root.findViewById(R.id.ivSearch);
        // Lookups search the whole tree under the root; an ID missing there leaves its field null.
        recyclerView = root.findViewById(R.id.recyclerView);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        adContainer = root.findViewById(R.id.adContainer);
    }
}
