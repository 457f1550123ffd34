/*
 * Declares a media extractor contract: init receives a provider that maps a track id and type to a
 * TrackOutput, plus two positions; read consumes an ExtractorInput and returns a boolean; release
 * ends use; getChunkIndex and getSampleFormats report what was found. ExtractorFactory builds an
 * instance from a track type, an ExoPlayer Format, a splice flag, overriding formats, an emsg
 * track output and dependencies.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

import java.io.IOException;
import java.util.List;

public interface ProgressiveMediaExtractor {

    interface TrackOutputProvider {
        TrackOutput track(int trackId, int type);
    }

    void init(TrackOutputProvider trackOutputProvider, long currentPosition, long nextPosition);

    boolean read(ExtractorInput extractorInput) throws IOException;

    void release();

    ChunkIndex getChunkIndex();

    Format[] getSampleFormats();

    interface ExtractorFactory {
        ProgressiveMediaExtractor createProgressiveMediaExtractor(int androidxMediaLibTrackType, Format format,
                                                                  boolean shouldSpliceIn, List<Format> overriddenFormats,
                                                                  TrackOutput playerEmsgTrackOutput,
                                                                  ExtractorDependencies dependencies);
    }
}
