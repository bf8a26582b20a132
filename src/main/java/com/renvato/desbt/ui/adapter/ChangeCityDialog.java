/*
 * Builds a new AlertDialog on each show from the cities string array, preselecting currentCity; a
 * tap dismisses the dialog and passes cities[which] to the listener.
 */
package com.renvato.desbt.ui.adapter;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.yuli.shijingdituo.R;

import java.util.Arrays;

/**
 * Single-choice city picker over R.array.cities; picking a city closes it and reports the name.
 */
public class ChangeCityDialog {
    private final Context context;
    private OnCityChangedListener listener;
    /**
     * Matched by equals against the array; a null or unlisted city gives index -1, and the dialog
     * then shows no row checked.
     */
    private String currentCity;

    public ChangeCityDialog(Context context) {
        this.context = context;
    }

    public void setOnCityChangedListener(OnCityChangedListener listener) {
        this.listener = listener;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public void show() {
        // Read on each show, and the click lambda indexes this same array, so which always maps to
        // the shown name.
        String[] cities = context.getResources().getStringArray(R.array.cities);
        new AlertDialog.Builder(context)
                .setTitle("切换城市")
                .setSingleChoiceItems(cities, Arrays.asList(cities).indexOf(currentCity), (dialog, which) -> {
                    // The dialog closes whether or not a listener is set.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onCityChanged(cities[which]);
                    }
                })
                .show();
    }

    public interface OnCityChangedListener {
        void onCityChanged(String city);
    }
}
