/*
 * Lists countries by name; replaceData is setData under another name, and a tap hands the country
 * to the listener given at construction.
 */
package com.renvato.desbt.ui.adapter;

import com.renvato.net.common.vo.CountryVO;

import java.util.List;

/**
 * Country names; a tap hands the country to the listener.
 */
public class CountryListAdapter extends BaseListAdapter<CountryVO> {
    private final OnCountryClickListener listener;

    public CountryListAdapter(OnCountryClickListener listener) {
        this.listener = listener;
    }

    public void replaceData(List<CountryVO> list) {
        setData(list);
    }

    @Override
    void bind(Holder holder, CountryVO item) {
        holder.tvName.setText(item.getName());
    }

    @Override
    void onClick(CountryVO item, int position) {
        // There is no null check, so the constructor's listener must not be null.
        listener.onCountryClick(item);
    }

    public interface OnCountryClickListener {
        void onCountryClick(CountryVO vo);
    }
}
