/*
 * Holds IDs of XML resources, which Resources.getXml(id) opens as an XmlResourceParser over the
 * stored markup.
 */
package com.sysato.taurus_common;

public final class R$xml {
  public static final int download_provider_paths = 0x7f170001;

  public static final int editor_paths = 0x7f170002;

  public static final int filepaths = 0x7f170003;

  public static final int flutter_image_picker_file_paths = 0x7f170004;

  private R$xml() {}
}
