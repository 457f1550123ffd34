/*
 * Chooses a track transcoder from the target format's MIME type. With no target format, or a MIME
 * type that is neither video nor audio, it copies samples through unchanged. Video needs a
 * decoder, an encoder and a surface renderer. Audio needs a decoder and an encoder, and gets a
 * DefaultAudioRenderer built around the encoder when no renderer is given. Missing pieces raise
 * TrackTranscoderException carrying the target format.
 */
package unnamed;

import android.media.MediaFormat;
import android.util.Log;

import com.linkedin.android.litr.exception.TrackTranscoderException;

public class TrackTranscoderFactory
{
    private static final String TAG = "yo7";
    
    public TrackTranscoderBase create(final int sourceTrack, final int targetTrack, final TrackMediaSource dataSource, final TrackDecoder mediaCodecDecoder, final SurfaceRenderer surfaceRenderer, final TrackEncoder mediaCodecEncoder, final SampleWriter sampleWriter, final MediaFormat targetFormat) throws TrackTranscoderException {
        // A null target format means the track is kept as is, and no other argument is checked in
        // this case.
        if (targetFormat == null) {
            return new PassthroughTrackTranscoder(dataSource, sourceTrack, sampleWriter, targetTrack);
        }
        final String targetMime = targetFormat.getString("mime");
        if (targetMime == null) {
            throw new TrackTranscoderException(TrackTranscoderException.Error.SOURCE_TRACK_MIME_TYPE_NOT_FOUND, targetFormat, null, null);
        }
        // These are prefix tests, so "video/avc" counts as video and "audio/mp4a-latm" as audio.
        if (targetMime.startsWith("video") || targetMime.startsWith("audio")) {
            if (mediaCodecDecoder == null) {
                throw new TrackTranscoderException(TrackTranscoderException.Error.DECODER_NOT_PROVIDED, targetFormat, null, null);
            }
            if (mediaCodecEncoder == null) {
                throw new TrackTranscoderException(TrackTranscoderException.Error.ENCODER_NOT_PROVIDED, targetFormat, null, null);
            }
        }
        if (targetMime.startsWith("video")) {
            if (surfaceRenderer == null) {
                throw new TrackTranscoderException(TrackTranscoderException.Error.RENDERER_NOT_PROVIDED, targetFormat, null, null);
            }
            return new VideoTranscoder(dataSource, sourceTrack, sampleWriter, targetTrack, targetFormat, surfaceRenderer, mediaCodecDecoder, mediaCodecEncoder);
        }
        else if (targetMime.startsWith("audio")) {
            SurfaceRenderer r = surfaceRenderer;
            if (surfaceRenderer == null) {
                // When the caller passes no renderer, the default one is built from the encoder.
                r = new DefaultAudioRenderer(mediaCodecEncoder);
            }
            return new AudioTranscoder(dataSource, sourceTrack, sampleWriter, targetTrack, targetFormat, r, mediaCodecDecoder, mediaCodecEncoder);
        }
        else {
            // For example, a "text/vtt" target is logged and copied through unchanged.
            Log.i(TrackTranscoderFactory.TAG, "Unsupported track mime type: " + targetMime + ", will use passthrough transcoder");
            return new PassthroughTrackTranscoder(dataSource, sourceTrack, sampleWriter, targetTrack);
        }
    }
}
