package com.renvato.desbt.ui.adapter;

import android.content.Context;

/**
 * The map screen's strip of scenic spots; rows and taps work as in ScenicAdapter.
 */
public class ImageAdapter extends ScenicAdapter {

    public ImageAdapter(Context context) {
        super(context);
    }

    /**
     * Only narrows the listener type; it adds no methods.
     */
    public interface OnScenicClickListener extends ScenicAdapter.OnScenicClickListener {
    }
}
