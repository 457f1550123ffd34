/*
 * Holds IDs of quantity strings, read through Resources.getQuantityString(id, count) to pick
 * wording by count.
 */
package com.sysato.taurus_common;

public final class R$plurals {
  public static final int exo_controls_fastforward_by_amount_description = 0x7f120000;

  public static final int exo_controls_rewind_by_amount_description = 0x7f120001;

  public static final int mtrl_badge_content_description = 0x7f120002;

  private R$plurals() {}
}
