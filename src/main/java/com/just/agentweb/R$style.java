/*
 * Holds one style resource id; the private constructor prevents outside instantiation.
 */
package com.just.agentweb;

public final class R$style {
  public static final int actionActivity = 2131755687;

  private R$style() {
  }
}
