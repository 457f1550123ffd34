/*
 * Decoder input buffer that carries an extra public timestamp field.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public class TimestampedInputBuffer extends DecoderInputBuffer {

    public long timestamp;

    public TimestampedInputBuffer() {
        super(1);
    }
}
