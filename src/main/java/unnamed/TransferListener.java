package unnamed;

/**
 * Every callback gets the source, its DataSpec and the network flag. One listener can therefore
 * serve several sources and tell network transfers from local ones. bytesTransferred is an int, so
 * a single report is limited to Integer.MAX_VALUE bytes.
 */
public interface TransferListener {

    /**
     * A data transfer is initializing
     *
     * @param source The data source performing the transfer.
     * @param data  The data spec.
     * @param isNetwork Whether the data transfer is over the network.
     */
    void onTransferInitializing(com.google.android.exoplayer2.upstream.DataSource source, com.google.android.exoplayer2.upstream.DataSpec data, boolean isNetwork);

    /**
     * A data transfer starts
     *
     * @param source The data source performing the data read.
     * @param data   The data spec.
     * @param isNetwork Whether the data transfer is over the network.
     */
    void onTransferStart(com.google.android.exoplayer2.upstream.DataSource source, com.google.android.exoplayer2.upstream.DataSpec data, boolean isNetwork);

    /**
     * The data source has read the specified number of bytes.
     *
     * @param source The data source performing the read.
     * @param dataSpec   The data spec.
     * @param isNetwork Whether the data transfer is over the network.
     * @param bytesTransferred The number of bytes transferred.
     */
    void onBytesTransferred(com.google.android.exoplayer2.upstream.DataSource source, com.google.android.exoplayer2.upstream.DataSpec dataSpec, boolean isNetwork, int bytesTransferred);

    /**
     * A data transfer ends
     *
     * @param source The data source performing the end.
     * @param data The data spec.
     * @param isNetwork Whether the data transfer is over the network.
     */
    void onTransferEnd(com.google.android.exoplayer2.upstream.DataSource source, com.google.android.exoplayer2.upstream.DataSpec data,  boolean isNetwork);

}
