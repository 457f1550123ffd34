/*
 * Stand-in for ExoPlayer's RTMP extension (librtmp, a native streaming engine that is not served):
 * its data sources report every rtmp:// stream as not playable here, so the player raises its
 * ordinary source error and the app's error handling runs.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;

public final class RtmpDataSourceFactory implements DataSource.Factory {

    @Nullable
    private final TransferListener listener;

    public RtmpDataSourceFactory(@Nullable TransferListener listener) {
        this.listener = listener;
    }

    @Override
    public DataSource createDataSource() {
        DataSource dataSource = new RtmpDataSource();
        if (listener != null) {
            dataSource.addTransferListener(listener);
        }
        return dataSource;
    }

    private static final class RtmpDataSource extends BaseDataSource {

        RtmpDataSource() {
            super(/* isNetwork= */ true);
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            throw new DataSourceException(new IOException("RTMP is not available: " + dataSpec.uri),
                    PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
        }

        @Override
        public int read(byte[] buffer, int offset, int length) {
            return com.google.android.exoplayer2.C.RESULT_END_OF_INPUT;
        }

        @Nullable
        @Override
        public Uri getUri() {
            return null;
        }

        @Override
        public void close() {
        }
    }
}
