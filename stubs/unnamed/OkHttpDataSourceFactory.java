/*
 * Stand-in for ExoPlayer's OkHttp extension (its data source factory; the extension is not served
 * on Maven Central): makes HTTP data sources that read media through the given OkHttp client, so
 * the player's requests use that client's DNS, protocols and metrics.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpDataSourceFactory implements HttpDataSource.Factory {

    private final Call.Factory callFactory;
    @Nullable
    protected String userAgent;
    private final Map<String, String> defaultRequestProperties = new HashMap<>();

    public OkHttpDataSourceFactory(Call.Factory callFactory, @Nullable String userAgent) {
        this.callFactory = callFactory;
        this.userAgent = userAgent;
    }

    @Override
    public HttpDataSource createDataSource() {
        return new OkHttpDataSource(callFactory, userAgent, new HashMap<>(defaultRequestProperties));
    }

    @Override
    public HttpDataSource.Factory setDefaultRequestProperties(Map<String, String> defaultRequestProperties) {
        this.defaultRequestProperties.clear();
        this.defaultRequestProperties.putAll(defaultRequestProperties);
        return this;
    }

    /** The same factory, set up step by step. */
    public static final class Builder extends OkHttpDataSourceFactory {

        public Builder(Call.Factory callFactory) {
            super(callFactory, null);
        }

        public Builder setUserAgent(@Nullable String userAgent) {
            this.userAgent = userAgent;
            return this;
        }
    }

    /** Reads one resource (or a byte range of it) with one OkHttp call. */
    static final class OkHttpDataSource extends BaseDataSource implements HttpDataSource {

        private final Call.Factory callFactory;
        @Nullable
        private final String userAgent;
        private final Map<String, String> requestProperties;
        @Nullable
        private DataSpec dataSpec;
        @Nullable
        private Response response;
        @Nullable
        private InputStream stream;
        private boolean opened;
        private long bytesToRead;
        private long bytesRead;

        OkHttpDataSource(Call.Factory callFactory, @Nullable String userAgent, Map<String, String> requestProperties) {
            super(/* isNetwork= */ true);
            this.callFactory = callFactory;
            this.userAgent = userAgent;
            this.requestProperties = requestProperties;
        }

        @Override
        public long open(DataSpec dataSpec) throws HttpDataSourceException {
            this.dataSpec = dataSpec;
            bytesRead = 0;
            bytesToRead = 0;
            transferInitializing(dataSpec);
            Request.Builder request = new Request.Builder().url(dataSpec.uri.toString());
            for (Map.Entry<String, String> e : requestProperties.entrySet()) {
                request.header(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, String> e : dataSpec.httpRequestHeaders.entrySet()) {
                request.header(e.getKey(), e.getValue());
            }
            if (dataSpec.position != 0 || dataSpec.length != C.LENGTH_UNSET) {
                String range = "bytes=" + dataSpec.position + "-";
                if (dataSpec.length != C.LENGTH_UNSET) {
                    range += (dataSpec.position + dataSpec.length - 1);
                }
                request.header("Range", range);
            }
            if (userAgent != null) {
                request.header("User-Agent", userAgent);
            }
            if (!dataSpec.isFlagSet(DataSpec.FLAG_ALLOW_GZIP)) {
                request.header("Accept-Encoding", "identity");
            }
            RequestBody body = null;
            if (dataSpec.httpBody != null) {
                body = RequestBody.create(dataSpec.httpBody, null);
            } else if (dataSpec.httpMethod == DataSpec.HTTP_METHOD_POST) {
                body = RequestBody.create(new byte[0], null);
            }
            request.method(dataSpec.getHttpMethodString(), body);

            Response response;
            try {
                response = callFactory.newCall(request.build()).execute();
                this.response = response;
                stream = response.body().byteStream();
            } catch (IOException e) {
                throw HttpDataSourceException.createForIOException(e, dataSpec, HttpDataSourceException.TYPE_OPEN);
            }

            int code = response.code();
            if (code < 200 || code > 299) {
                byte[] errorBody;
                try {
                    errorBody = response.body().bytes();
                } catch (IOException e) {
                    errorBody = new byte[0];
                }
                Map<String, List<String>> headers = response.headers().toMultimap();
                closeConnection();
                throw new InvalidResponseCodeException(code, response.message(), null, headers, dataSpec, errorBody);
            }

            // A server that ignores the range sends the whole resource: skip to the asked position.
            long bytesToSkip = code == 200 && dataSpec.position != 0 ? dataSpec.position : 0;
            if (dataSpec.length != C.LENGTH_UNSET) {
                bytesToRead = dataSpec.length;
            } else {
                ResponseBody responseBody = response.body();
                long contentLength = responseBody.contentLength();
                bytesToRead = contentLength != -1 ? contentLength - bytesToSkip : C.LENGTH_UNSET;
            }
            opened = true;
            transferStarted(dataSpec);
            try {
                while (bytesToSkip > 0) {
                    long skipped = stream.skip(bytesToSkip);
                    if (skipped <= 0) {
                        if (stream.read() == -1) {
                            throw new HttpDataSourceException(dataSpec,
                                    com.google.android.exoplayer2.PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE,
                                    HttpDataSourceException.TYPE_OPEN);
                        }
                        skipped = 1;
                    }
                    bytesToSkip -= skipped;
                }
            } catch (IOException e) {
                closeConnection();
                throw HttpDataSourceException.createForIOException(e, dataSpec, HttpDataSourceException.TYPE_OPEN);
            }
            return bytesToRead;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws HttpDataSourceException {
            if (length == 0) {
                return 0;
            }
            if (bytesToRead != C.LENGTH_UNSET) {
                long remaining = bytesToRead - bytesRead;
                if (remaining == 0) {
                    return C.RESULT_END_OF_INPUT;
                }
                length = (int) Math.min(length, remaining);
            }
            int read;
            try {
                read = stream.read(buffer, offset, length);
            } catch (IOException e) {
                throw HttpDataSourceException.createForIOException(e, dataSpec, HttpDataSourceException.TYPE_READ);
            }
            if (read == -1) {
                return C.RESULT_END_OF_INPUT;
            }
            bytesRead += read;
            bytesTransferred(read);
            return read;
        }

        @Override
        public void close() {
            if (opened) {
                opened = false;
                transferEnded();
            }
            closeConnection();
        }

        private void closeConnection() {
            if (response != null) {
                response.close();
                response = null;
            }
            stream = null;
        }

        @Nullable
        @Override
        public Uri getUri() {
            return response == null ? null : Uri.parse(response.request().url().toString());
        }

        @Override
        public void setRequestProperty(String name, String value) {
            requestProperties.put(name, value);
        }

        @Override
        public void clearRequestProperty(String name) {
            requestProperties.remove(name);
        }

        @Override
        public void clearAllRequestProperties() {
            requestProperties.clear();
        }

        @Override
        public int getResponseCode() {
            return response == null ? -1 : response.code();
        }

        @Override
        public Map<String, List<String>> getResponseHeaders() {
            return response == null ? Collections.emptyMap() : response.headers().toMultimap();
        }
    }
}
