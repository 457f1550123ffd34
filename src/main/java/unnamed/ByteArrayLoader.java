package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceUtil;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.Arrays;

/**
 * A loadable which writes the loaded data to a byte array.
 */
public abstract class ByteArrayLoader extends BaseDataLoadable {

  private static final int INITIAL_BUFFER_SIZE = 16 * 1024;

  private volatile boolean loadCanceled;
  private byte[] data;

  /**
   * @param dataHolder An optional initial array to write data to; a default array is used if null.
   */
  public ByteArrayLoader(
      DataSource dataSource,
      DataSpec dataSpec,
      int trackType,
      Format trackFormat,
      int trackSelectionReason,
      Object trackSelectionData,
      byte[] dataHolder) {
    super(
        dataSource,
        dataSpec,
        trackType,
        trackFormat,
        trackSelectionReason,
        trackSelectionData,
        -9223372036854775807L,
        -9223372036854775807L);
    data = dataHolder != null ? dataHolder : AndroidVersion.EMPTY_BYTE_ARRAY;
  }

  private void maybeExpandData(int limit) {
    byte[] data =
        this.data;
    if (data.length < limit + INITIAL_BUFFER_SIZE) {
      this.data = Arrays.copyOf(data, data.length + INITIAL_BUFFER_SIZE);
    }
  }

  @Override
  public final void cancelLoad() {
    loadCanceled = true;
  }

  @Override
  public final void load() throws IOException {
    try {
      // Load the complete data, and notify the consumer.
      dataSource.open(dataSpec);
      int bytesRead = 0;
      int limit = 0;
      // -1 signals the end of the input
      while (bytesRead != -1 && !loadCanceled) {
        maybeExpandData(limit);
        bytesRead = dataSource.read(data, limit, INITIAL_BUFFER_SIZE);
        if (bytesRead != -1) {
          limit += bytesRead;
        }
      }
      if (!loadCanceled) {
        consumeData(data, limit);
      }
    } finally {
      DataSourceUtil.closeQuietly(dataSource);
    }
  }

  /**
   * Returns the array holding the loaded data.
   */
  public byte[] getDataHolder() {
    return data;
  }

  /**
   * Called with the loaded data.
   *
   * @param data An array containing the loaded data.
   * @param limit The limit of the data.
   * @throws IOException If an error occurs reading the data.
   */
  protected abstract void consumeData(byte[] data, int limit) throws IOException;
}
