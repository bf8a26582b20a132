package com.renvato.net.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvato.net.HttpUtils;

/**
 * App preferences; a value's type (String, Integer, Long, Boolean, Float) follows the default or value given.
 */
public class SharePreferenceUtils {

    private static SharedPreferences prefs() {
        return HttpUtils.getContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static Object get(String key, Object def) {
        SharedPreferences prefs = prefs();
        if (def instanceof Integer) {
            return prefs.getInt(key, (Integer) def);
        } else if (def instanceof Long) {
            return prefs.getLong(key, (Long) def);
        } else if (def instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) def);
        } else if (def instanceof Float) {
            return prefs.getFloat(key, (Float) def);
        }
        return prefs.getString(key, (String) def);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }
}
