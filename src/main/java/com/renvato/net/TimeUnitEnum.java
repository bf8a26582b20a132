/*
 * Units in which a product feature's time limit is counted.
 */
package com.renvato.net;

public enum TimeUnitEnum {
    DAY, MONTH, YEAR
}
