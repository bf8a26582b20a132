/*
 * Holds integer resource ids for three colors as compile-time constants.
 */
package com.just.agentweb;

public final class R$color {
  public static final int black = 2131034149;
  public static final int select_color = 2131034316;
  public static final int white = 2131034336;

  private R$color() {
  }
}
