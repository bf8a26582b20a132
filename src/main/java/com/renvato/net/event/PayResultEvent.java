package com.renvato.net.event;

/**
 * Final state of a polled order; result explains a failure.
 */
public class PayResultEvent {
    /**
     * Starts false, so an event posted without setSuccess(true) reports failure.
     */
    private boolean success;
    private String result;

    public PayResultEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public PayResultEvent setResult(String result) {
        this.result = result;
        return this;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getResult() {
        return result;
    }
}
