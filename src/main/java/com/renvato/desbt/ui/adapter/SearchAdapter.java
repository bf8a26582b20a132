/*
 * Address search result rows with the POI name above its address; taps go to the listener from the
 * constructor, which must be non-null because it is called unchecked.
 */
package com.renvato.desbt.ui.adapter;

import com.renvato.desbt.bean.PoiBean;

/**
 * Address search results: name and address.
 */
public class SearchAdapter extends BaseListAdapter<PoiBean> {
    private final ItemClickListener listener;

    public SearchAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    void bind(Holder holder, PoiBean item) {
        holder.tvName.setText(item.getName());
        holder.tvDesc.setText(item.getAddress());
    }

    @Override
    void onClick(PoiBean item, int position) {
        listener.onItemClick(item);
    }

    public interface ItemClickListener {
        void onItemClick(PoiBean data);
    }
}
