package unnamed;

public class MediaSourceWrapper {

    public final com.google.android.exoplayer2.source.MediaSource mediaSource;
    public final long positionUs;

    public MediaSourceWrapper(com.google.android.exoplayer2.source.MediaSource mediaSources, long positionUs,boolean isLoop) {
       // When looping is requested, the given source is wrapped, and the wrapper is stored in
       // place of the source.
       this.mediaSource = isLoop? new com.google.android.exoplayer2.source.LoopingMediaSource(mediaSources):mediaSources;
        this.positionUs = positionUs;
    }
}
