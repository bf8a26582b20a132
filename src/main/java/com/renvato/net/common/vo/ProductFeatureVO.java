package com.renvato.net.common.vo;

import com.renvato.net.TimeUnitEnum;

/**
 * A feature a product grants, limited by amount and/or by time (expireLength units of expireUnit).
 */
public class ProductFeatureVO {
    private String feature;
    private boolean limitAmount;
    private int amount;
    private boolean limitExpireTime;
    private TimeUnitEnum expireUnit;
    /**
     * Read together with expireUnit when limitExpireTime is set; e.g. MONTH and 3 mean three
     * months.
     */
    private int expireLength;

    public boolean isLimitAmount() {
        return limitAmount;
    }

    public int getAmount() {
        return amount;
    }

    public boolean isLimitExpireTime() {
        return limitExpireTime;
    }

    public TimeUnitEnum getExpireUnit() {
        return expireUnit;
    }

    public int getExpireLength() {
        return expireLength;
    }
}
