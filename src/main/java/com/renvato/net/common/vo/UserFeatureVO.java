package com.renvato.net.common.vo;

/**
 * A feature the user owns until expireTime (epoch ms; 0 = never expires).
 */
public class UserFeatureVO {
    private String feature;
    /**
     * Compared against System.currentTimeMillis() in CacheUtils.canUse.
     */
    private long expireTime;

    public String getFeature() {
        return feature;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
