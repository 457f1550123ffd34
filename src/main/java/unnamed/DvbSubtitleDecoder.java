/*
 * Builds a DVB segment parser from two page ids read from the first initialization blob. It then
 * turns each decoded input into a cue timeline, clearing parser state first when the caller asks.
 */
package unnamed;

import java.util.List;

public final class DvbSubtitleDecoder extends SubtitleDecoderBase {

    private final DvbSegmentParser decoder;

    public DvbSubtitleDecoder(List<byte[]> initializationData) {
        super("DvbDecoder");

        // Only the first entry is read; an empty list throws from List.get.
        byte[] mainData = initializationData.get(0);
        ByteArrayReader data = new ByteArrayReader(mainData);

        int firstTwoBytes = data.readUnsignedShort();

        int pageId = firstTwoBytes;

        // The two unsigned shorts are read in sequence, so their order in the blob decides which
        // one is the page id and which is the ancillary page id.
        int ancillaryPageId = data.readUnsignedShort();
        decoder = new DvbSegmentParser(pageId, ancillaryPageId);
    }

    @Override
    protected CueTimeline decode(byte[] data, int size, boolean reset) {
        // Reset decoder state when requested.
        if (reset) {
            decoder.reset();
        }
        return new DvbCueTimeline(decoder.decode(data, size));
    }
}
