package com.renvato.net.common.vo;

import com.renvato.net.constants.PayStatusEnum;

/**
 * An order; payInfo is what the pay channel's SDK needs to start paying it.
 */
public class OrderVO {
    private String orderNo;
    /**
     * Null when the server omits it or sends a name Gson can't match to PayStatusEnum.
     */
    private PayStatusEnum payStatus;
    private String payInfo;

    public String getOrderNo() {
        return orderNo;
    }

    public PayStatusEnum getPayStatus() {
        return payStatus;
    }

    public String getPayInfo() {
        return payInfo;
    }
}
