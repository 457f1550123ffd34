package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;

import java.nio.ByteBuffer;

/**
 * A base class for {@link MetadataDecoder} implementations.
 */
public abstract class SimpleMetadataDecoder implements MetadataDecoder {

    @Override
    public final Metadata decode(DecoderInputBuffer inputBuffer) {
        // Subclasses rely on the buffer being array-backed with position and arrayOffset 0, so
        // they can index its array directly.
        ByteBuffer buffer = Assertions.checkNotNull(inputBuffer.data);
        Assertions.checkArgument(buffer.position() == 0
                && buffer.hasArray()
                && buffer.arrayOffset() == 0);
        // Decode-only buffers yield null without being decoded.
        return inputBuffer.isDecodeOnly() ? null : decodeMetadata(inputBuffer, buffer);
    }

    /**
     * Decodes a {@link Metadata} from the {@code buffer}.
     *
     * <p>The position and the arrayOffset of the {@code buffer} are 0.
     *
     * @param inputBuffer The input buffer to decode.
     * @param buffer The buffer to decode.
     * @return The decoded {@link Metadata}.
     */
    protected abstract Metadata decodeMetadata(DecoderInputBuffer inputBuffer, ByteBuffer buffer);

}
