/*
 * Body of login: the device id that identifies this install.
 */
package com.renvato.net.common.dto;

public class LoginDto {
    private final String deviceId;

    public LoginDto(String deviceId) {
        this.deviceId = deviceId;
    }
}
