// Stand-in for the yingyongduoduo ad library, not the vendor's code.
package com.yingyongduoduo.ad;

import android.app.Activity;
import android.view.View;

/** Ads are not rebuilt: nothing is shown and ad containers are hidden. */
public class AdHelper {
    public void showBanner(View container, Activity activity) {
        container.setVisibility(View.GONE);
    }

    public void showBannerAd(View container, Activity activity) {
        showBanner(container, activity);
    }

    public void showAd(View container, Activity activity) {
        showBanner(container, activity);
    }

    public void showScreenAd(Activity activity) {
    }

    public void release() {
    }
}
