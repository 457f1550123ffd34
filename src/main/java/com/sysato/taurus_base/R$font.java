/*
 * Maps each font name to an int resource ID for Android font lookups; the values run consecutively
 * from 2131296256 to 2131296265.
 */
package com.sysato.taurus_base;

public final class R$font {
  public static final int sysato_new = 2131296256;

  public static final int sysato_number = 2131296257;

  public static final int gotham_bold = 2131296258;

  public static final int gotham_bold_italic = 2131296259;

  public static final int gotham_book = 2131296260;

  public static final int gotham_book_italic = 2131296261;

  public static final int gotham_light = 2131296262;

  public static final int gotham_light_italic = 2131296263;

  public static final int gotham_medium = 2131296264;

  public static final int gotham_medium_italic = 2131296265;

  /**
   * A private constructor blocks instantiation; the fields are read statically.
   */
  private R$font() {
  }
}
