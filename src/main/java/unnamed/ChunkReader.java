/*
 * A reader that is bound to a ChunkProcessor by init, fed from an ExtractorInput through read, and
 * can be reset.
 */
package unnamed;

import java.io.IOException;

interface ChunkReader {
    void init(ChunkProcessor processor);

    boolean read(ExtractorInput input) throws IOException;

    void reset();
}
