/*
 * Consumes packet bytes, possibly throwing ParserException, registers tracks on an
 * ExtractorOutput, and takes packet start, packet finish and seek notifications.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

public interface PacketReader {
    void consume(ParsableByteArray parsableByteArray) throws ParserException;

    void createTracks(ExtractorOutput extractorOutput, TrackInitContext.TrackIdGenerator trackIdGenerator);

    void packetFinished();

    void packetStarted(long j10, int i10);

    void seek();
}
