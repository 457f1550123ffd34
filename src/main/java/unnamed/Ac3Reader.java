/*
 * Splits an incoming byte stream into AC-3 sync frames and passes them to a track output with
 * timestamps. consume runs a state machine with three states: state 0 scans for the two-byte sync
 * word, state 1 collects a fixed 128-byte header block in a scratch buffer and parses it, and the
 * default state copies the rest of the frame and then writes sample metadata. createTracks must
 * run before consume, because consume requires the output to be set. packetStarted supplies the
 * timestamp for the next frame, and seek resets the scan, the byte count and the timestamp.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

public final class Ac3Reader implements PacketReader {
    private String formatId;
    private TrackOutput output;
    private long sampleDurationUs;
    private Format format;
    private int state;
    /**
     * headerScratch and headerScratchBits share one 128-byte array, so bytes written through one
     * are read as bits through the other.
     */
    private final ParsableByteArray headerScratch;
    private final ParsableBitArray headerScratchBits;
    /**
     * Counts the bytes of the current frame gathered so far, including the two sync bytes and the
     * header bytes; state 0 sets it back to 2 when a new sync word is found.
     */
    private int bytesRead;
    /**
     * True when the last byte scanned was 0x0B, so a sync word split across two consume calls is
     * still found.
     */
    private boolean foundSyncWord;
    private final String language;
    private long timeUs;
    private int frameSize;

    public Ac3Reader() {
        this(null);
    }

    public Ac3Reader(String language) {
        super();
        this.state = 0;
        this.headerScratchBits = new ParsableBitArray(new byte[128]);
        this.headerScratch = new ParsableByteArray(this.headerScratchBits.data);
        // 0x8000000000000001L is used throughout as a sentinel for "no known timestamp"; frames
        // completed while it is set get no sample metadata.
        this.timeUs = 0x8000000000000001L;
        this.language = language;
    }

    /**
     * Copies as many bytes as are available, up to targetLength, into target at offset bytesRead,
     * and reports whether target is now full; after a partial read bytesRead is kept, so the next
     * call resumes where this one stopped.
     */
    private boolean continueRead(ParsableByteArray source, byte[] target, int targetLength) {
        int bytesToRead = Math.min(source.bytesLeft(), targetLength - this.bytesRead);
        source.readBytes(target, this.bytesRead, bytesToRead);
        this.bytesRead += bytesToRead;
        return this.bytesRead == targetLength;
    }

    private void parseHeader() {
        this.headerScratchBits.setPosition(0);
        Ac3Util.SyncFrameInfo header = Ac3Util.parseAc3SyncframeInfo(this.headerScratchBits);
        // A new Format is built and sent on the first header, or when the channel count, sample
        // rate or MIME type changes, so repeated identical headers do not announce the format
        // again.
        if(this.format == null || header.channelCount != this.format.channelCount || header.sampleRate != this.format.sampleRate || !AndroidVersion.areEqual(header.mimeType, this.format.sampleMimeType)) {
            this.format = new Format.Builder().setId(this.formatId).setSampleMimeType(header.mimeType).setChannelCount(header.channelCount).setSampleRate(header.sampleRate).setLanguage(this.language).build();
            this.output.format(this.format);
        }

        this.frameSize = header.frameSize;
        // Frame duration in microseconds: 1536 samples at 48000 Hz gives 1536 * 1000000 / 48000 =
        // 32000 us. After the check above, the format's sample rate always matches the header's.
        this.sampleDurationUs = ((long)header.sampleCount) * 0xF4240L / ((long)this.format.sampleRate);
    }

    // Looks for the sync word 0x0B 0x77
    private boolean skipToNextSync(ParsableByteArray data) {
        while(true) {
            if(data.bytesLeft() <= 0) {
                return false;
            }

            if(this.foundSyncWord) {
                int nextByte = data.readUnsignedByte();
                if(nextByte == 119) {
                    this.foundSyncWord = false;
                    return true;
                }

                this.foundSyncWord = nextByte == 11;
            }
            else {
                this.foundSyncWord = data.readUnsignedByte() == 11;
            }
        }
    }

    @Override
    public void consume(ParsableByteArray data) {
        Assertions.checkStateNotNull(this.output);
        while(data.bytesLeft() > 0) {
            switch(this.state) {
                case 0: {
                    if(this.skipToNextSync(data)) {
                        this.state = 1;
                        // The scan has already consumed the sync bytes, so they are written back
                        // into the header buffer and counted as the first two of the 128.
                        this.headerScratch.getData()[0] = 11;
                        this.headerScratch.getData()[1] = 119;
                        this.bytesRead = 2;
                    }
                    break;
                }
                case 1: {
                    if(this.continueRead(data, this.headerScratch.getData(), 128)) {
                        this.parseHeader();
                        this.headerScratch.setPosition(0);
                        // The header bytes are emitted as sample data after parsing, so the output
                        // frame starts with them.
                        this.output.sampleData(this.headerScratch, 128);
                        this.state = 2;
                    }
                    break;
                }
                default: {
                    // bytesRead already includes the 128 header bytes, so this copies only the
                    // remaining frameSize minus bytesRead.
                    int bytesToRead = Math.min(data.bytesLeft(), this.frameSize - this.bytesRead);
                    this.output.sampleData(data, bytesToRead);
                    this.bytesRead += bytesToRead;
                    if(this.bytesRead == this.frameSize) {
                        if(this.timeUs != 0x8000000000000001L) {
                            this.output.sampleMetadata(this.timeUs, 1, this.frameSize, 0, null);
                            // Each finished frame advances the time by one frame duration, so
                            // frames after a packet start get increasing times until the next
                            // packetStarted.
                            this.timeUs += this.sampleDurationUs;
                        }

                        this.state = 0;
                    }

                    break;
                }
            }
        }
    }

    @Override
    public void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
        idGenerator.generateNewId();
        this.formatId = idGenerator.getFormatId();
        this.output = extractorOutput.track(idGenerator.getTrackId(), 1);
    }

    @Override
    public void packetStarted(long pesTimeUs, int flags) {
        // A packet without a timestamp keeps the running time unchanged.
        if(pesTimeUs != 0x8000000000000001L) {
            this.timeUs = pesTimeUs;
        }
    }

    @Override
    public void packetFinished() {
    }

    @Override
    public void seek() {
        this.state = 0;
        this.bytesRead = 0;
        this.foundSyncWord = false;
        this.timeUs = 0x8000000000000001L;
    }
}
