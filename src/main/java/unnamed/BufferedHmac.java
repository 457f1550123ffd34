/*
 * Computes an HMAC with the JCA Mac named by the algorithm string. Input is collected in a byte
 * buffer that starts at 4096 bytes and is passed to the Mac in 16-byte slices when a write would
 * push it past 4096 and at finalisation. init must be called with a key before any path reaches
 * the Mac, or the Mac throws IllegalStateException. doFinal(int) can leave the last bytes of the
 * buffered data out of the MAC.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class BufferedHmac implements Digest {
    private String algorithm;
    private Mac mac;
    private int macLength;
    private ByteArrayOutputStream buffer;

    private static final int BUFFER_SIZE = 4096;
    private static final int CHUNK_SIZE = 16;

    public BufferedHmac(final String algorithm) {
        this.algorithm = algorithm;

        buffer = new ByteArrayOutputStream(BUFFER_SIZE);

        try {
            mac = Mac.getInstance(algorithm);
            macLength = mac.getMacLength();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int getHLen() {
        return  macLength;
    }

    @Override
    public void init(byte[] key) {
        try {
            mac.init(new SecretKeySpec(key, algorithm));
        } catch (InvalidKeyException e) {
            throw new RuntimeException(e);
        }
    }

    public void update(byte[] msg) {
        update(msg, 0, msg.length);
    }

    public void update(byte[] msg, int off, int len) {
        try {
            // The buffer is flushed before the write; e.g. with 4000 bytes buffered, adding 200
            // flushes those 4000 and then buffers the 200. A single write larger than 4096 still
            // goes into the buffer, which grows to hold it.
            if(buffer.size() + len > BUFFER_SIZE) {
                doMacUpdate(0);
            }
            buffer.write(msg, off, len);

        } catch (IllegalStateException e) {
            throw new RuntimeException(e);
        }

    }

    private void doMacUpdate(int blockLengthModifier) {
        byte[] msg = buffer.toByteArray();
        // Bytes at the end are left out; e.g. 40 buffered bytes with modifier 8 give mlen 32, fed
        // as slices 0–15 and 16–31, while 37 bytes with modifier 0 give slices of 16, 16 and 5.
        int mlen = msg.length - blockLengthModifier;
        for(int i = 0; i < mlen;) {
            int nextOff = i + CHUNK_SIZE;
            int nextLen = (nextOff <= mlen) ? CHUNK_SIZE : mlen - i;
            mac.update(msg, i, nextLen);
            i = nextOff;
        }
        // The reset also discards the bytes left out by the modifier, so they never reach the Mac.
        buffer.reset();
    }

    @Override
    public byte[] doFinal(byte[] b) {
        if(buffer.size() > 0) {
            doMacUpdate(0);
        }
        byte[] out = mac.doFinal(b);
        return out;
    }


    public byte[] doFinal() {
      return doFinal(0);
    }

    public byte[] doFinal(int blockLengthMod) {
        if(buffer.size() > 0) {
            doMacUpdate(blockLengthMod);
        }
        byte[] out = mac.doFinal();
        return out;
    }
}
