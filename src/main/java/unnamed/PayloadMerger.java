package unnamed;

/**
 * Merges a payload starting at payloadOff into the buffer; the boolean reports the outcome.
 */
public interface PayloadMerger {
    boolean merge(DataBuffer2 buffer, byte[] payload, int payloadOff);
}
