/*
 * Holds four view ids as constants; the private constructor prevents outside instantiation, so
 * fields are read statically.
 */
package com.just.agentweb;

/**
 * Resource identifiers for views.
 */
public final class R$id {
  public static final int agentweb_webview_id = 2131230794;
  public static final int mainframe_error_container_id = 2131230996;
  public static final int mainframe_error_viewsub_id = 2131230997;
  public static final int web_parent_layout_id = 2131231256;

  private R$id() {
  }
}
