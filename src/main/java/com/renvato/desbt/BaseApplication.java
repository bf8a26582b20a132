package com.renvato.desbt;

import android.app.Application;

import com.renvato.desbt.bean.PoiBean;
import com.renvato.net.HttpUtils;
import com.renvato.net.InterfaceManager.LoginInterface;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The app: sets up the network module and logs in at start.
 */
public class BaseApplication extends Application {
    /**
     * The user's last location fix, written by the map tab. The address search reads it as
     * currentLocation: both names hold the same object.
     */
    public static PoiBean userLocation = new PoiBean();
    /**
     * Both fields point at one object. Reassigning either breaks the link, so change the object's
     * fields instead.
     */
    public static PoiBean currentLocation = userLocation;

    static {
        // These run in a static block, so the defaults exist before any refresh layout is built.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The network module is set up before the auto-login call starts.
        HttpUtils.init(this);
        LoginInterface.autoLogin();
    }
}
