/*
 * Plays audio through a single ExoPlayer held in a static field and built on first use. Each play
 * method creates the player if needed, swaps in a new media source, sets the repeat mode, prepares
 * and starts it. Raw resources are resolved to a URI and loaded progressively, while URIs go
 * through createMediaSource. All player access is synchronized on the class. stopPlayAudio empties
 * the player but keeps it, while release frees it so the next play call builds a new one.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

public final class AudioPlayer {

    /**
     * Null until the first play call, and null again after release.
     */
    private static com.google.android.exoplayer2.ExoPlayer player;

    /**
     * Builds a new HTTP data source factory on every call and uses the default load error policy
     * for the item built from the URI.
     */
    public static com.google.android.exoplayer2.source.MediaSource createMediaSource(Uri uri) {
        com.google.android.exoplayer2.MediaItem mediaItem = com.google.android.exoplayer2.MediaItem.fromUri(uri);
        return new com.google.android.exoplayer2.source.DefaultMediaSourceFactory(httpDataSourceFactory())
                .setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy())
                .createMediaSource(mediaItem);
    }

    private static HttpDataSource.Factory httpDataSourceFactory() {
        return new com.google.android.exoplayer2.upstream.DefaultHttpDataSource.Factory();
    }

    /**
     * Builds only when the field is null, so later contexts are ignored until release clears it.
     */
    private static synchronized void initAudioPlayer(Context context) {
        if (player == null) {
            player = new com.google.android.exoplayer2.ExoPlayer.Builder(context).build();
        }
    }

    public static synchronized void playAudio(Context context, int rawResId, int repeatTime) {
        initAudioPlayer(context);
        try {
            com.google.android.exoplayer2.upstream.DataSpec dataSpec = new com.google.android.exoplayer2.upstream.DataSpec(RawResourceDataSource.buildRawResourceUri(rawResId));
            RawResourceDataSource rawDataSource = new RawResourceDataSource(context);
            // Opening resolves the resource's URI for the progressive source below, and throws if
            // rawResId names no resource.
            rawDataSource.open(dataSpec);
            com.google.android.exoplayer2.upstream.DefaultDataSourceFactory dataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(context, "audio");
            com.google.android.exoplayer2.source.ProgressiveMediaSource mediaSource = new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(com.google.android.exoplayer2.MediaItem.fromUri(rawDataSource.getUri()));
            // The raw source is only needed for its URI, so it is closed before the player reads
            // the data through the default factory.
            rawDataSource.close();
            player.setMediaSource(mediaSource);
            // repeatTime is passed as a repeat mode constant, not as a count of repetitions.
            player.setRepeatMode(repeatTime);
            player.prepare();
            player.play();
        } catch (RawResourceDataSource.RawResourceDataSourceException e) {
            // Only the stack trace is printed, and the player is left as it was with nothing
            // started.
            e.printStackTrace();
        }
    }
    public static synchronized void playAudio2(Context context, int rawResId, int repeatTime) {
        initAudioPlayer(context);
        try {
            com.google.android.exoplayer2.upstream.DataSpec dataSpec = new com.google.android.exoplayer2.upstream.DataSpec(RawResourceDataSource.buildRawResourceUri(rawResId));
            RawResourceDataSource rawDataSource = new RawResourceDataSource(context);
            rawDataSource.open(dataSpec);
            com.google.android.exoplayer2.upstream.DefaultDataSourceFactory dataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(context, "audio");
            com.google.android.exoplayer2.source.ProgressiveMediaSource mediaSource = new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(com.google.android.exoplayer2.MediaItem.fromUri(rawDataSource.getUri()));
            rawDataSource.close();
            player.setMediaSource(mediaSource);
            player.setRepeatMode(repeatTime);
            // This variant also sets usage 4 and passes false for audio focus handling.
            player.setAudioAttributes(
                    new com.google.android.exoplayer2.audio.AudioAttributes.Builder()
                            .setUsage(4)
                            .build(),
                    false);
            player.prepare();
            player.play();
        } catch (RawResourceDataSource.RawResourceDataSourceException e) {
            e.printStackTrace();
        }

    }

    public static synchronized void release() {
        if(player!=null){
            player.release();
            player = null;
        }
    }
    public static synchronized void stopPlayAudio() {
        if(player!=null){
            player.stop();
            // Clearing after stop makes the next play call start from an empty playlist while the
            // player stays allocated.
            player.clearMediaItems();
        }
    }

    public static synchronized void playAudio(Context context, Uri audioPath, int repeatTime) {
        initAudioPlayer(context);
        com.google.android.exoplayer2.source.MediaSource audioSource = createMediaSource(audioPath);
        player.setMediaSource(audioSource);
        player.prepare();
        player.setRepeatMode(repeatTime);
        player.play();
    }
}
