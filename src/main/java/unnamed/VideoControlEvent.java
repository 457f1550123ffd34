package unnamed;

/**
 * Posted when the course video is moved on or back (e.g. "FAST_FORWARD_WITH_30"), with the
 * training record, the content and the sub-section it happened in.
 */
public class VideoControlEvent {
    public final String type;
    public final String recordId;
    public final String contentId;
    public final String subSectionId;

    public VideoControlEvent(String type, String recordId, String contentId, String subSectionId) {
        this.type = type;
        this.recordId = recordId;
        this.contentId = contentId;
        this.subSectionId = subSectionId;
    }
}
