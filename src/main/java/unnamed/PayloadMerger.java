/*
 * Contract for merging a payload, read from payloadOff onward, into a DataStream buffer.
 */
package unnamed;

import no.nordicsemi.android.ble.data.DataStream;

public interface PayloadMerger {
    boolean merge(DataStream buffer, byte[] payload, int payloadOff);
}
