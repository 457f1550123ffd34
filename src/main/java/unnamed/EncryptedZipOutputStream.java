/*
 * Writes zip entry data through a ZipCrypto encrypter, adding only key selection and header
 * writing to the base encrypting stream. createEncrypter derives the check value from the entry
 * parameters, builds the encrypter and writes its header bytes immediately, so the header comes
 * before any data written later. Every write overload funnels into the base three-argument write.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import net.lingala.zip4j.model.ZipParameters;

class EncryptedZipOutputStream extends AbstractZipEncrypter<ZipCryptoEncrypter> {
    public EncryptedZipOutputStream(
            ZipOutput ZipOutput,
            ZipParameters ZipParameters,
            char[] password,
            boolean split
    ) throws IOException {
        super(ZipOutput, ZipParameters, password, split);
    }

    /**
     * With an extended local header, the value is the low 16 bits of the DOS time moved into the
     * high half; for example, DOS time 0x12345678 gives 0x56780000. Otherwise the entry's CRC is
     * used.
     */
    private long getEncryptionKey(ZipParameters ZipParameters) {
        if (ZipParameters.isWriteExtendedLocalFileHeader()) {
            return (CharArrayUtils.epochToExtendedDosTime(ZipParameters.getLastModifiedFileTime()) & 0xffff) << 16;
        } else {
            return ZipParameters.getEntryCRC();
        }

    }

    @Override
    protected ZipCryptoEncrypter createEncrypter(
            OutputStream OutputStream,
            ZipParameters ZipParameters,
            char[] password,
            boolean useUtf8ForPassword
    ) throws IOException {
        ZipCryptoEncrypter encrypter = new ZipCryptoEncrypter(
                password,
                getEncryptionKey(ZipParameters),
                useUtf8ForPassword);
        writeHeaders(encrypter.getHeaderBytes());

        return encrypter;
    }

    @Override
    public void write(int data) throws IOException {
        // The cast keeps only the low 8 bits of the int.
        write(new byte[]{(byte) data});
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        write(buffer, 0, buffer.length);
    }

    @Override
    public void write(byte[] buffer, int offset, int len) throws IOException {
        super.write(buffer, offset, len);
    }
}
