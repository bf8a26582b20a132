package com.renvato.desbt.bean;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that survives API 21-22, where inflating a WebView with the AppCompat context crashes on
 * resource lookups; there it gets a plain configuration context instead.
 */
public class LollipopFixedWebView extends WebView {

    /**
     * Only the XML inflation constructor exists. The context is swapped before WebView receives
     * it.
     */
    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(fix(context), attrs);
    }

    private static Context fix(Context context) {
        int sdk = Build.VERSION.SDK_INT;
        // Only API 21 and 22 get a fresh configuration context; every other level keeps the given
        // one.
        return sdk == Build.VERSION_CODES.LOLLIPOP || sdk == Build.VERSION_CODES.LOLLIPOP_MR1
                ? context.createConfigurationContext(new Configuration()) : context;
    }
}
