/*
 * Contract for decrypting len bytes of buff from offset start; failures surface as zip4j
 * ZipException.
 */
package unnamed;

import net.lingala.zip4j.exception.ZipException;

public interface ZipDecryptor {

  public int decryptData(byte[] buff, int start, int len) throws ZipException;

}
