/*
 * Picks an RTP payload reader by the track's sample MIME type: AAC LATM, H.264 and AC-3 each get
 * their own reader.
 */
package unnamed;

import com.google.android.exoplayer2.source.rtsp.RtpPayloadFormat;

/** Factory for {@link PayloadReader} instances. */
public final class PayloadReaderFactory implements PayloadReader.Factory {

  @Override
  public PayloadReader createPayloadReader(RtpPayloadFormat track) {
    String mimeType = Checks.checkNotNull(track.format.sampleMimeType);
    switch (mimeType) {
      case "audio/mp4a-latm":
        return new AacReader(track);
      case "video/avc":
        return new AvcReader(track);
      case "audio/ac3":
        return new Ac3Reader2(track);
      default:
        // Any other MIME type yields null, so callers have to handle an unsupported track.
        return null;
    }
  }


}
