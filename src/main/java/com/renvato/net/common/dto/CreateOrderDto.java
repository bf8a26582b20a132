/*
 * Body of createOrder: which product to buy and through which pay channel, sent as JSON fields.
 */
package com.renvato.net.common.dto;

import com.renvato.net.constants.PayTypeEnum;

public class CreateOrderDto {
    private final int productId;
    private final PayTypeEnum payType;

    public CreateOrderDto(int productId, PayTypeEnum payType) {
        this.productId = productId;
        this.payType = payType;
    }
}
