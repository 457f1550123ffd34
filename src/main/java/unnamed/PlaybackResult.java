/*
 * Result of a media2 playback action: its result code, MediaItem and completion time.
 */
package unnamed;

import androidx.media2.common.MediaItem;

public abstract interface PlaybackResult
{
  public abstract long getCompletionTime();
  
  public abstract MediaItem getMediaItem();
  
  public abstract int getResultCode();
}
