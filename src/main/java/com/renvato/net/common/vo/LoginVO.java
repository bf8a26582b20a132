/*
 * Login reply as parsed by Gson: token, string config map and the user's features.
 */
package com.renvato.net.common.vo;

import java.util.List;
import java.util.Map;

/**
 * What login answers: the user's token, the app config and the user's features.
 */
public class LoginVO {
    private String token;
    private Map<String, String> config;
    private List<UserFeatureVO> userFeatures;

    public String getToken() {
        return token;
    }

    /**
     * An absent map or an absent key both give def; a stored value is returned as is, even if
     * empty.
     */
    public String getConfig(String key, String def) {
        String value = config == null ? null : config.get(key);
        return value == null ? def : value;
    }

    /**
     * Only "true", in any case, reads as true; for example "1" gives false.
     */
    public boolean getConfigBoolean(String key, boolean def) {
        return Boolean.parseBoolean(getConfig(key, String.valueOf(def)));
    }

    public List<UserFeatureVO> getUserFeatures() {
        return userFeatures;
    }

    public void setUserFeatures(List<UserFeatureVO> userFeatures) {
        this.userFeatures = userFeatures;
    }
}
