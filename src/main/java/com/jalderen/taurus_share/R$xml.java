/*
 * Holds the resource ID of the filepaths XML file.
 */
package com.jalderen.taurus_share;

public final class R$xml {
  public static final int filepaths = 2132213763;

  private R$xml() {}
}
