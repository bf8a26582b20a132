/*
 * Binding base that resolves the title, search button, discover text, scenic list, refresh layout
 * and ad frame from the root once, in the constructor, keeping each in a final field.
 */
package com.renvato.desbt.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.yuli.shijingdituo.R;

public abstract class ActivityCountryDetailListBinding extends ViewDataBinding {
    public final TextView tvTitle;
    /**
     * The declared type acts as a cast: if the view with this ID is not a Button, the assignment
     * throws ClassCastException.
     */
    public final Button ivSearch;
    public final TextView tvDiscover;
    public final RecyclerView rvScenic;
    public final SmartRefreshLayout refreshLayout;
    public final FrameLayout adContainer;

    protected ActivityCountryDetailListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvTitle = root.findViewById(R.id.tvTitle);
        ivSearch = root.findViewById(R.id.ivSearch);
        tvDiscover = root.findViewById(R.id.tvDiscover);
        rvScenic = root.findViewById(R.id.rvScenic);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        adContainer = root.findViewById(R.id.adContainer);
    }
}
