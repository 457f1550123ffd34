/*
 * Encrypts and decrypts bytes with Triple DES in CBC mode with PKCS5 padding. The key is the
 * string's platform-default bytes, and the IV comes from CipherIvGenerator.createIv given the
 * cipher and ivSpec. The byte methods wrap any failure in IllegalStateException, while the Base64
 * String wrappers swallow it and return null.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class TripleDesUtils {

    private static String transformation = "DESede/CBC/PKCS5Padding";

    public static byte[] encrypt(String key, byte[] bytes, String ivSpec) {
        byte[] result = null;
        try {
            // The key uses the default charset, and a byte length the DESede provider rejects
            // fails at init, surfacing as IllegalStateException.
            SecretKeySpec desKey = new SecretKeySpec(key.getBytes(), "DESede");
            // A new Cipher is created per call, so no cipher state is shared between calls.
            Cipher cipher = Cipher.getInstance(transformation);
            IvParameterSpec iv = new IvParameterSpec(CipherIvGenerator.createIv(cipher, ivSpec));
            cipher.init(Cipher.ENCRYPT_MODE, desKey, iv);
            result = cipher.doFinal(bytes);
        } catch (Exception e) {
            throw new IllegalStateException("TripleDES encryption failed", e);
        }
        return result;
    }


    public static byte[] decrypt(String key, byte[] bytes, String ivSpec) {
        byte[] result = null;
        try {
            SecretKeySpec desKey = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance(transformation);
            IvParameterSpec iv = new IvParameterSpec(CipherIvGenerator.createIv(cipher, ivSpec));
            // Decryption needs the same key and ivSpec as encryption; a mismatch usually fails the
            // padding check in doFinal and is rethrown as IllegalStateException.
            cipher.init(Cipher.DECRYPT_MODE, desKey, iv);
            result = cipher.doFinal(bytes);
        } catch (Exception e) {
            throw new IllegalStateException("TripleDES decryption failed", e);
        }
        return result;
    }

    public static String encryptBase64(String key, String str, String ivSpec) {
        String result = null;
        try {
            // A null str or any encryption failure is caught below, leaving result null.
            result = Base64Utils.encode(encrypt(key, str.getBytes(), ivSpec));
        } catch (Exception e) {

        }
        return result;
    }

    public static String decryptBase64(String key, String value, String ivSpec) {
        String result = null;
        try {
            byte[] re = decrypt(key, Base64Utils.decode(value), ivSpec);
            // Uses the default charset, which must match the one str.getBytes used in
            // encryptBase64 for the text to round-trip.
            result = new String(re);
        } catch (Exception e) {

        }
        return result;
    }

}
