/*
 * Rows of scenic spots showing name and city; a tap forwards the spot to the listener when one is
 * set.
 */
package com.renvato.desbt.ui.adapter;

import android.content.Context;

import com.renvato.net.common.vo.ScenicSpotVO;

/**
 * Scenic spots: name, then city marked when the spot is VIP.
 */
public class ScenicAdapter extends BaseListAdapter<ScenicSpotVO> {
    private OnScenicClickListener listener;

    public ScenicAdapter(Context context) {
    }

    public void setOnScenicClickListener(OnScenicClickListener listener) {
        this.listener = listener;
    }

    @Override
    void bind(Holder holder, ScenicSpotVO item) {
        holder.tvName.setText(item.getName());
        // A VIP spot in a city shows as "VIP · " then the city, others show the city alone; a null
        // city would render as the text null.
        holder.tvDesc.setText((item.isVip() ? "VIP · " : "") + item.getCity());
    }

    @Override
    void onClick(ScenicSpotVO item, int position) {
        // With no listener set, taps are ignored.
        if (listener != null) {
            listener.onScenicClick(item);
        }
    }

    public interface OnScenicClickListener {
        void onScenicClick(ScenicSpotVO vo);
    }
}
