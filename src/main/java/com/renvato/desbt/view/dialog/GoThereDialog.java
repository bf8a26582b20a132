/*
 * Shows a place's name and address with a button that opens the place as a geo: URI in any app
 * that handles it. setPoi must come before show().
 */
package com.renvato.desbt.view.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.renvato.desbt.bean.PoiBean;

/**
 * Offers to navigate to a place with whatever map app handles geo: links.
 */
public class GoThereDialog {
    private final Context context;
    private PoiBean poi;

    public GoThereDialog(Context context) {
        this.context = context;
    }

    public void setPoi(PoiBean poi) {
        this.poi = poi;
    }

    public void show() {
        // With no place set, show() does nothing.
        if (poi == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(poi.getName())
                .setMessage(poi.getAddress())
                .setPositiveButton("去这里", (dialog, which) -> openMap())
                .setNegativeButton("取消", null)
                .show();
    }

    private void openMap() {
        // Builds geo:lat,lng?q=name, for example geo:39.9999,116.2755?q= followed by the
        // URI-encoded name, so spaces and Chinese characters survive.
        Uri uri = Uri.parse("geo:" + poi.getLatitude() + "," + poi.getLongitude() + "?q=" + Uri.encode(poi.getName()));
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            // With no app to take the intent, startActivity throws, and a toast is shown instead.
            Toast.makeText(context, "未找到地图应用", Toast.LENGTH_SHORT).show();
        }
    }
}
