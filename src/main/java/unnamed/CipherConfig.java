/*
 * Holds three immutable settings: a charset, a buffer size and a flag for using UTF-8 with
 * passwords. The constructor sets them once and the getters return them unchanged, with no range
 * or null checks.
 */
package unnamed;

import java.nio.charset.Charset;

public class CipherConfig {
    private final Charset charset;
    private final int bufferSize;
    private final boolean useUtf8ForPasswords;

    public CipherConfig(final Charset charset, final int bufferSize, final boolean useUtf8ForPasswords) {
        this.charset = charset;
        this.bufferSize = bufferSize;
        this.useUtf8ForPasswords = useUtf8ForPasswords;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public Charset getCharset() {
        return charset;
    }

    public boolean isUseUtf8CharsetForPasswords() {
        return useUtf8ForPasswords;
    }
}
