/*
 * Caches the login reply in a static field backed by its JSON in preferences. From it the class
 * answers whether payment is required, whether a feature is usable, and numeric config values.
 * Reads load preferences lazily once, and setLoginData replaces both copies together.
 */
package com.renvato.net;

import com.google.gson.Gson;
import com.renvato.net.common.vo.LoginVO;
import com.renvato.net.common.vo.UserFeatureVO;
import com.renvato.net.constants.FeatureEnum;
import com.renvato.net.constants.SysConfigEnum;
import com.renvato.net.util.SharePreferenceUtils;

/**
 * The login data, kept in memory and in preferences, and what follows from it.
 */
public class CacheUtils {
    private static final String KEY_LOGIN_DATA = "loginData";
    private static LoginVO loginData;

    /**
     * Never null: an empty LoginVO (no token) before the first login.
     */
    public static synchronized LoginVO getLoginData() {
        if (loginData == null) {
            // An empty stored string makes Gson return null, which the next check turns into an
            // empty LoginVO.
            loginData = new Gson().fromJson((String) SharePreferenceUtils.get(KEY_LOGIN_DATA, ""), LoginVO.class);
            if (loginData == null) {
                loginData = new LoginVO();
            }
        }
        return loginData;
    }

    public static synchronized void setLoginData(LoginVO data) {
        loginData = data;
        SharePreferenceUtils.put(KEY_LOGIN_DATA, new Gson().toJson(data));
    }

    /**
     * Throws NumberFormatException when config "needPay" is not a number.
     */
    public static boolean isNeedPay() {
        // A missing key counts as "1", so payment is required unless the server sends 0.
        return Integer.parseInt(getLoginData().getConfig("needPay", "1")) != 0;
    }

    public static boolean canUse(FeatureEnum feature) {
        if (getLoginData().getUserFeatures() == null) {
            return false;
        }
        for (UserFeatureVO userFeature : getLoginData().getUserFeatures()) {
            // A feature matches by enum name. An expireTime of 0 never expires; otherwise the
            // feature counts only while the current time is before expireTime.
            if (feature.name().equals(userFeature.getFeature())
                    && (userFeature.getExpireTime() == 0 || userFeature.getExpireTime() > System.currentTimeMillis())) {
                return true;
            }
        }
        return false;
    }

    public static int getConfigInt(SysConfigEnum key) {
        // An absent key gives 0, and a non-numeric value throws NumberFormatException.
        return Integer.parseInt(getLoginData().getConfig(key.name(), "0"));
    }
}
