package com.renvato.desbt.utils;

import android.app.Activity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.yuli.shijingdituo.R;

/**
 * Common look of a screen: the up arrow on the action bar and, for style 0, the dark status bar.
 */
public class ActivityStyleUtils {

    public static void apply(Activity activity, int style) {
        // Only AppCompat screens have a support action bar to show the up arrow on; other
        // activities, or a theme without an action bar, are skipped.
        if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        // Any other style keeps the status bar colour the theme sets.
        if (style == 0) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.primary_dark));
        }
    }
}
