package unnamed;

/**
 * Callback for incoming data from an emitter, receiving the source and the data buffer.
 */
public interface DataAvailableListener{
    /**
     * Called when data is received.
     * @param emitter
     * @param bb
     */
    public void onDataAvailable(o21 emitter, h80 bb);
}
