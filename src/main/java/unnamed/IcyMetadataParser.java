/*
 * Turns an ICY metadata block into a Metadata holding one IcyInfo with the raw bytes, title and
 * URL. decode first reads the buffer as text through decodeToString, whose finally blocks rewind
 * it on every path, and then copies the same bytes raw. The text is scanned for key='value';
 * pairs, and only StreamTitle and StreamUrl are kept.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IcyMetadataParser extends SimpleMetadataDecoder {
    /**
     * Flag 32 is Pattern.DOTALL, so values may span newlines; both groups are lazy, so a pair ends
     * at the first quote followed by a semicolon, e.g. StreamTitle='A';StreamUrl='b'; gives two
     * matches.
     */
    private static final Pattern METADATA_PATTERN = Pattern.compile("(.+?)='(.*?)';", 32);
    private final CharsetDecoder fallbackDecoder;
    private final CharsetDecoder primaryDecoder;

    public IcyMetadataParser() {
        this.primaryDecoder = CharsetConstants.UTF_8.newDecoder();
        this.fallbackDecoder = CharsetConstants.ISO_8859_1.newDecoder();
    }

    // Falls back to the second decoder when the bytes are not valid for the first one.
    private String decodeToString(ByteBuffer input) {
        try {
            return this.primaryDecoder.decode(input).toString();
        } catch (CharacterCodingException ignored) {
            // The reset clears the failed decoder's state and the rewind returns the position to
            // zero, so the second decoder sees every byte.
            this.primaryDecoder.reset();
            ((Buffer) input).rewind();
            try {
                return this.fallbackDecoder.decode(input).toString();
            } catch (CharacterCodingException ignored2) {
                return null;
            } finally {
                this.fallbackDecoder.reset();
                ((Buffer) input).rewind();
            }
        } finally {
            this.primaryDecoder.reset();
            ((Buffer) input).rewind();
        }
    }

    @Override // unnamed.SimpleMetadataDecoder
    protected Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
        String data = decodeToString(buffer);
        // Sized by limit and read from position zero, which the rewind in decodeToString ensures;
        // a buffer left consumed would make get throw BufferUnderflowException.
        byte[] rawMetadata = new byte[buffer.limit()];
        buffer.get(rawMetadata);
        // Both decoders failed, so only the raw bytes are kept and title and URL stay null.
        if (data == null) {
            return new Metadata(new IcyInfo(rawMetadata, null, null));
        }
        String title = null;
        String url = null;
        Matcher matcher = METADATA_PATTERN.matcher(data);
        // Each search resumes at the end of the previous match; a repeated key overwrites the
        // earlier value and keys other than the two cases below are ignored.
        for (int i = 0; matcher.find(i); i = matcher.end()) {
            String key = matcher.group(1);
            String value = matcher.group(2);
            if (key != null) {
                String lowerCase = AsciiStrings.toLowerCase(key);
                switch (lowerCase) {
                    case "streamurl":
                        url = value;
                        break;
                    case "streamtitle":
                        title = value;
                        break;
                }
            }
        }
        return new Metadata(new IcyInfo(rawMetadata, title, url));
    }
}
