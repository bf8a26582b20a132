/*
 * Body of orderStatus: the number of the order to look up.
 */
package com.renvato.net.common.dto;

public class OrderStatusDto {
    private final String orderNo;

    public OrderStatusDto(String orderNo) {
        this.orderNo = orderNo;
    }
}
