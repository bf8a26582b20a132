package com.renvato.net.event;

/**
 * Outcome of handing an order to a pay channel; on success orderNo is the order to poll.
 */
public class PayEvent {
    private boolean succeed;
    private String orderNo;
    private String msg;

    /**
     * The setters return this, so an event is built in one chain before posting.
     */
    public PayEvent setSucceed(boolean succeed) {
        this.succeed = succeed;
        return this;
    }

    public PayEvent setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    /**
     * On failure this holds the server message, the Alipay memo or a fixed fallback.
     */
    public PayEvent setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getMsg() {
        return msg;
    }
}
