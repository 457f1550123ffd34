/*
 * Encrypts a string with an RSA public key given as encoded text: it splits the UTF-8 bytes into
 * chunks of the cipher's block size and joins the encrypted chunks.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaCipher
{
  private static PublicKey createPublicKey(String algorithm, String encodedKey)
    throws NoSuchAlgorithmException, Exception
  {
    // The key text becomes bytes through Base64Utils.decode, and the named KeyFactory parses them
    // as an X.509 SubjectPublicKeyInfo structure.
    return KeyFactory.getInstance(algorithm).generatePublic(new X509EncodedKeySpec(Base64Utils.decode(encodedKey)));
  }
  
  // Encrypts the UTF-8 bytes block by block; returns null when encryption fails.
  public static byte[] encrypt(String data, String publicKey)
  {
    byte[] result = null;
    ByteArrayOutputStream stream = null;
    try
    {
      PublicKey key = createPublicKey("RSA", publicKey);
      Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
      cipher.init(1, key);
      byte[] bytes = data.getBytes("UTF-8");
      int blockSize = cipher.getBlockSize();
      stream = new ByteArrayOutputStream();
      // Example: with a block size of 100 and 250 input bytes, doFinal runs on 100, 100 and 50
      // bytes; doFinal resets the cipher, so the one init serves every chunk.
      for (int offset = 0; offset < bytes.length; offset += blockSize) {
        stream.write(cipher.doFinal(bytes, offset, bytes.length - offset < blockSize ? bytes.length - offset : blockSize));
      }
      // An empty string skips the loop and yields an empty array, not null.
      result = stream.toByteArray();
    }
    catch (Exception e)
    {
      MessageLogger.logThrowableOnly(e);
    }
    finally
    {
      if (stream != null) {
        try
        {
          stream.close();
        }
        catch (IOException e)
        {
          MessageLogger.logThrowableOnly(e);
        }
      }
    }
    return result;
  }
}
