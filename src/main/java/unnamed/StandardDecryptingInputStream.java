/*
 * Reads a zip entry's data through RawDataReader using a StandardZipDecrypter. The decrypter is
 * built from the password, the entry header's CRC and last-modified time, and 12 bytes read from
 * the entry stream itself.
 */
package unnamed;

import java.io.IOException;

class StandardDecryptingInputStream extends RawDataReader<StandardZipDecrypter> {
  public StandardDecryptingInputStream(ZipEntryStream entryStream, ZipEntryHeader header, char[] password, int size, boolean decrypterOption) throws IOException {
    super(entryStream, header, password, size, decrypterOption);
  }

  private byte[] getStandardDecrypterHeaderBytes() throws IOException {
    // The header is a fixed 12 bytes; readFully fills the whole array, so a short stream ends in
    // an IOException rather than a partly filled header.
    byte[] headerBytes = new byte[12];
    readFully(headerBytes);
    return headerBytes;
  }

  @Override
  protected StandardZipDecrypter createDecrypter(ZipEntryHeader header, char[] password, boolean decrypterOption) throws IOException {
    // getStandardDecrypterHeaderBytes runs while the decrypter is built, so those 12 bytes are
    // taken from the stream at that moment and later reads start just after them.
    return new StandardZipDecrypter(password, header.getCrc(), header.getLastModifiedTime(), getStandardDecrypterHeaderBytes(), decrypterOption);
  }
}
