/*
 * States an order's payStatus can take, parsed from the server's names.
 */
package com.renvato.net.constants;

public enum PayStatusEnum {
    PENDING, PAID, REFUNDED, CLOSED
}
