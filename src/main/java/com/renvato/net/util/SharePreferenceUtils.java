/*
 * Reads and writes one preferences file, app_prefs, through the context stored by HttpUtils.init,
 * so init must run before any call.
 */
package com.renvato.net.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvato.net.HttpUtils;

/**
 * App preferences; a value's type (String, Long) follows the default or value given.
 */
public class SharePreferenceUtils {

    private static SharedPreferences prefs() {
        return HttpUtils.getContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static Object get(String key, Object def) {
        SharedPreferences prefs = prefs();
        // The default picks the type: a Long default reads a long, and any other default is cast
        // to String.
        if (def instanceof Long) {
            return prefs.getLong(key, (Long) def);
        }
        return prefs.getString(key, (String) def);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, (String) value);
        }
        // apply() writes to disk in the background, but the next get already sees the new value.
        editor.apply();
    }
}
