/*
 * Decodes the contents of a DecoderInputBuffer into an ExoPlayer Metadata object.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;

public interface MetadataDecoder {
    Metadata decode(DecoderInputBuffer decoderInputBuffer);
}
