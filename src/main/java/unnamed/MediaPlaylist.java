package unnamed;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.List;

/**
 * A course playlist as the player sees it: its items, the one source that plays them all, and the
 * windows that source is made of, in play order.
 */
public class MediaPlaylist {

    public final List<MediaItem> items;
    public final MediaSource mediaSource;
    public final List<MediaSourceWrapper> windows;

    public MediaPlaylist(List<MediaItem> items, MediaSource mediaSource, List<MediaSourceWrapper> windows) {
        this.items = items;
        this.mediaSource = mediaSource;
        this.windows = windows;
    }
}
