/*
 * Holds one XML resource id; the private constructor prevents outside instantiation.
 */
package com.just.agentweb;

public final class R$xml {
  public static final int web_files_public = 2131886089;

  private R$xml() {
  }
}
