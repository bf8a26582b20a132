package com.renvato.net.constants;

/**
 * Config keys of the login data that hold numbers.
 */
public enum SysConfigEnum {
    /**
     * The constant's name is the config key, so it must be spelled as the server sends it.
     */
    MAPVR_CHINA_ID
}
