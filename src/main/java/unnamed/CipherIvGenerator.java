/*
 * Returns a byte array one cipher block long for use as an IV. The seed is the caller's
 * preferential seed, or the text of a random double when that seed is null or empty.
 */
package unnamed;

import android.text.TextUtils;

import java.security.SecureRandom;

import javax.crypto.Cipher;

class CipherIvGenerator {

  static byte[] createIv(Cipher cipher, String preferentialSeed) {
    final SecureRandom secureRandom = new SecureRandom();
    final int size = cipher.getBlockSize();

    final String seed;
    if (TextUtils.isEmpty(preferentialSeed)) {
      seed = String.valueOf(secureRandom.nextDouble());
    } else {
      seed = preferentialSeed;
    }

    byte[] originIv = new byte[size * 2];
    byte[] ivByte = new byte[size];

    // fill with secure random
    secureRandom.nextBytes(ivByte);

    for (int i = 1; i < originIv.length; i++) {
      // Each byte keeps only the low seven bits of a seed code point, cycling through the seed by
      // index.
      originIv[i] = (byte) (seed.codePointAt(i % seed.length()) & 0x7f);
      if (i >= ivByte.length) {
        originIv[i] &= originIv[0];
      }
    }

    // second half
    System.arraycopy(originIv, size, ivByte, 0, size);
    return ivByte;
  }
}
