/*
 * Small stateless helpers over a Context: the app's label, manifest meta-data, hiding the soft
 * keyboard and checking runtime permissions.
 */
package com.renvato.net.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

public class PublicUtil {

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * The application's manifest meta-data value for key as a String, "" when absent (Bundle.get, since
     * numeric values such as KEFU_QQ come back as Integer).
     */
    @SuppressWarnings("deprecation")
    public static String metadata(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data at all.
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup failure also yields "", so callers cannot tell it apart from a missing key.
            return "";
        }
    }

    public static void closeKeyboard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Needs the window token of an attached view; flags 0 sets no restriction on hiding.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isGranted(Context context, String[] permissions) {
        // Every permission must be granted; the first missing one returns false, and an empty
        // array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
