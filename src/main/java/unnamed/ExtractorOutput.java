/*
 * Declares three callbacks: track(id, type), which returns a TrackOutput, then endTracks() and
 * seekMap(SeekMap). The shared NO_OP instance throws UnsupportedOperationException from each of
 * them, so it suits only callers that never invoke them.
 */
package unnamed;

public interface ExtractorOutput {

    public static final ExtractorOutput NO_OP = new ExtractorOutput() {

        @Override
        public TrackOutput track(int id, int type) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void endTracks() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void seekMap(SeekMap seekMap) {
            throw new UnsupportedOperationException();
        }

    };

    TrackOutput track(int id, int type);

    void endTracks();

    void seekMap(SeekMap seekMap);

}
