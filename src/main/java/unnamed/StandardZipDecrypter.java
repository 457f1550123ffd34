/*
 * Decrypts data protected with traditional ZIP (ZipCrypto) encryption for zip4j. The constructor
 * seeds a ZipCryptoCipher from the password and runs the 12-byte encryption header through it. It
 * rejects the password when the check byte matches neither the checksum's top byte nor the second
 * byte of the modification time. decryptData then decrypts buffer ranges in place, and the cipher
 * state carries over between calls.
 */
package unnamed;

import net.lingala.zip4j.exception.ZipException;

public class StandardZipDecrypter implements ZipDecryptor {
    private ZipCryptoCipher keys;

    public StandardZipDecrypter(char[] password, long checksum, long lastModifiedTime, byte[] initialData, boolean isUtf8Encoding) throws ZipException {
        keys = new ZipCryptoCipher();
        init(initialData, password, lastModifiedTime, checksum, isUtf8Encoding);
    }

    private void init(byte[] initialData, char[] password, long lastModifiedTime, long checksum, boolean isUtf8Encoding) throws ZipException {
        byte lhb;
        if (password == null || password.length <= 0) {
            throw new ZipException("Wrong password!", ZipException.Type.WRONG_PASSWORD);
        }
        keys.initKeys(password, isUtf8Encoding);

        int count = 0;
        // initialData must hold at least 12 bytes; only indexes 0 to 11 are read, and ch is
        // initialData[count - 1] on each pass.
        byte ch = initialData[0];
        while (count < 12) {
            if (++count == 12) {
                byte testByte = (byte) keys.decryptByte();
                testByte ^= ch;
                if (!(testByte == (byte) (checksum >> 24) || testByte == (byte) (lastModifiedTime >> 8))) {
                    throw new ZipException("Wrong password!", ZipException.Type.WRONG_PASSWORD);
                }
            }
            lhb = (byte) keys.decryptByte();
            lhb ^= ch;
            keys.updateKeys(lhb);
            if (count != 12) {
                ch = initialData[count];
            }
        }
    }

    @Override
    public int decryptData(byte[] buff, int start, int len) throws ZipException {
        if (start < 0 || len < 0) {
            throw new ZipException("one of the input parameters were null in standard decrypt data");
        }

        for (int i = start; i < start + len; i++) {
            // Each plaintext byte is fed to updateKeys, so ranges must be passed in stream order.
            int val = (buff[i] & 0xFF) ^ this.keys.decryptByte();
            this.keys.updateKeys((byte) val);
            buff[i] = (byte) val;
        }

        return len;
    }

}
