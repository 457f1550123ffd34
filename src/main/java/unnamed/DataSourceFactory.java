/*
 * Factory that builds an ExoPlayer DataSource from one int argument.
 */
package unnamed;

public interface DataSourceFactory {
    com.google.android.exoplayer2.upstream.DataSource createDataSource(int i10);
}
