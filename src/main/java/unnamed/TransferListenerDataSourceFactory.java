package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;

@Deprecated
public final class TransferListenerDataSourceFactory implements DataSource.Factory {

  private final yt7 transferListener;

  /**
   * Creates a factory whose data sources get no transfer listener.
   */
  public TransferListenerDataSourceFactory() {
    // A null listener means none is added.
    this(/* transferListener= */ null);
  }

  /**
   * Creates a factory that adds the given transfer listener, if any, to every data source it creates.
   */
  public TransferListenerDataSourceFactory(yt7 transferListener) {
    this.transferListener = transferListener;
  }

  @Override
  public gl6 createDataSource() {
    gl6 dataSource = new gl6();
    if (transferListener != null) {
      dataSource.addTransferListener(transferListener);
    }
    return dataSource;
  }
}
