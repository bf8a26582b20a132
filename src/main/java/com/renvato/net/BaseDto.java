package com.renvato.net;

/**
 * Request body of the server calls that need no input.
 */
public class BaseDto {
}
