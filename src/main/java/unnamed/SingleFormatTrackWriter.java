package unnamed;

import com.google.android.exoplayer2.Format;

/**
 * A {@link SectionPayloadReader} that writes each section as a sample of a single format into a
 * {@link TrackOutput}.
 */
public final class SingleFormatTrackWriter implements SectionPayloadReader {

    private TimestampAdjuster timestampAdjuster;
    private TrackOutput trackOutput;
    private Format format;

    /** @param sampleMimeType The MIME type of the samples that will be written. */
    public SingleFormatTrackWriter(String sampleMimeType) {
        format = new Format.Builder().setSampleMimeType(sampleMimeType).build();
    }

    private void assertInitialized() {
        // Both fields are set together in init, so consume must not be called before init.
        Assertions.checkStateNotNull(timestampAdjuster);
        Util.castNonNull(trackOutput);
    }

    @Override
    public void init(
            TimestampAdjuster timestampAdjuster,
            ExtractorOutput output,
            TsPayloadReader.TrackIdGenerator trackIdGenerator) {
        this.timestampAdjuster = timestampAdjuster;
        // The id is generated before it is read, so each instance claims a fresh track id. Track
        // type 5 is passed to output.track.
        trackIdGenerator.generateNewId();
        trackOutput = output.track(trackIdGenerator.getTrackId(), 5);
        trackOutput.format(format);
    }

    @Override
    public void consume(ParsableByteArray data) {
        assertInitialized();

        long timeUs = timestampAdjuster.getLastAdjustedTimestampUs();
        long subsampleOffset = timestampAdjuster.getTimestampOffsetUs();
        // This value is the sentinel for an unknown time. Samples that arrive before the timestamp
        // or offset is known are discarded.
        if (timeUs == -9223372036854775807L || subsampleOffset == -9223372036854775807L) {
            // Samples arriving before a valid timestamp is known are discarded.
            return;
        }
        if (subsampleOffset != format.subsampleOffsetUs) {
            // The format is republished only when the offset changes, so the track output sees a
            // format change once per new offset, not once per section.
            format = format.buildUpon().setSubsampleOffsetUs(subsampleOffset).build();
            trackOutput.format(format);
        }

        int sampleSize = data.bytesLeft();
        trackOutput.sampleData(data, sampleSize);
        // Each section becomes one whole sample, flagged 1 and written with offset 0 and no crypto
        // data.
        trackOutput.sampleMetadata(timeUs, 1, sampleSize, 0, null);
    }

}
