/*
 * Declares one factory method building ExoPlayer Renderer arrays from a handler and video, audio,
 * text and metadata listeners.
 */
package unnamed;

import android.os.Handler;

public interface RenderersFactory {
    com.google.android.exoplayer2.Renderer[] createRenderers(Handler handler, VideoRendererEventListener videoRendererEventListener, com.google.android.exoplayer2.audio.AudioRendererEventListener audioRendererEventListener, TextOutput textOutput, MetadataOutput metadataOutput);
}
