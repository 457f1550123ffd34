/*
 * Encrypts and decrypts strings with DES, carrying ciphertext as Base64 text.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DesCipher {

    public static String encrypt(String data, String key) {
        return transform(Cipher.ENCRYPT_MODE, data, key);
    }

    public static String decrypt(String data, String key) {
        return transform(Cipher.DECRYPT_MODE, data, key);
    }

    public static String transform(int mode, String data, String key) {
        try {
            // Key bytes use the platform default charset.
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(mode, secretKeySpec);
            // Decryption Base64-decodes its input; encryption takes the input's UTF-8 bytes.
            byte[] transformed = cipher.doFinal(mode == Cipher.DECRYPT_MODE ? Base64Utils.decode(data) : data.getBytes("UTF-8"));
            // Decrypted bytes become a String in the default charset, not explicitly UTF-8.
            return mode == Cipher.DECRYPT_MODE ? new String(transformed) : Base64Utils.encode(transformed);
        } catch (Exception e) {
            // Any failure, including a null argument, is logged and yields null.
            MessageLogger.logThrowableOnly(e);
            return null;
        }
    }
}
