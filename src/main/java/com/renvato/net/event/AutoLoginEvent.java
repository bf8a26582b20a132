/*
 * Posted when autoLogin ends: true if cached or fresh login data is ready.
 */
package com.renvato.net.event;

public class AutoLoginEvent {
    private final boolean success;

    public AutoLoginEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
