package com.renvato.net.common.vo;

import java.io.Serializable;

/**
 * A scenic spot; url is the page that shows it, tag its source ("baidu", "google", "720yun").
 */
public class ScenicSpotVO implements Serializable {
    /**
     * Serializable: every field must stay serializable, or putting the object into an Intent or
     * Bundle fails.
     */
    private int id;
    private String name;
    private String desc;
    private String city;
    private String tag;
    private String url;
    private int countryId;
    private boolean international;
    private boolean userUpload;
    private boolean vip;

    public boolean isVip() {
        return vip;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getUrl() {
        return url;
    }
}
