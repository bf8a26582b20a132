package com.renvato.desbt.event;

/**
 * Street-view lookup result: whether a panorama exists and its id.
 */
public class PanoramaEvent {
    /**
     * Plain mutable fields, false and null until a poster sets them.
     */
    public boolean success;
    public String result;
}
