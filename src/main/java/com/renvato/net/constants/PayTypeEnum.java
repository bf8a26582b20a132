/*
 * Pay channels; PayDao sends WXPAY_APP to WeChat and every other value to Alipay.
 */
package com.renvato.net.constants;

public enum PayTypeEnum {
    WXPAY_APP, ALIPAY_APP
}
