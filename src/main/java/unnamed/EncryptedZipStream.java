/*
 * Zip output stream whose encrypter leaves entry data unchanged. It passes the output, parameters
 * and password to AbstractZipEncrypter with the flag set to true, and the factory hook hands back
 * a NullEncryptor instead of a cipher.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import net.lingala.zip4j.model.ZipParameters;

class EncryptedZipStream extends AbstractZipEncrypter<NullEncryptor> {
    public EncryptedZipStream(ZipOutput zipOutput, ZipParameters zipParameters, char[] cArr) throws IOException {
        super(zipOutput, zipParameters, cArr, true);
    }

    @Override // unnamed.AbstractZipEncrypter
    protected NullEncryptor createEncrypter(OutputStream outputStream, ZipParameters zipParameters, char[] cArr, boolean z) {
        return new NullEncryptor();
    }

    /** Pass-through encrypter: leaves the data unchanged and reports its length. */
    static class NullEncryptor implements ZipEncrypter {
        @Override // unnamed.ZipEncrypter
        public int encryptData(byte[] bArr) {
            return encryptData(bArr, 0, bArr.length);
        }

        @Override // unnamed.ZipEncrypter
        public int encryptData(byte[] bArr, int i, int i2) {
            return i2;
        }
    }
}
