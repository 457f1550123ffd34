package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One key frame of a course's key-frame AI config ("key_frames"): its time in the video, the window
 * around it in which the pose is scored, whether it is a strong (scored) frame, and the scores the
 * players reach in it. Frames order by time.
 */
public class KeyFrame implements Comparable<KeyFrame> {
    public String id;
    public String json;
    /** Time of the frame in the video, in ms. */
    public long timestamp;
    /** Scoring window before and after the frame, in ms. */
    public long intervalStart;
    public long intervalEnd;
    public boolean strong;
    public final List<Double> stdPose = new ArrayList<>();
    public boolean encourageEnabled = true;
    public boolean encouraged;
    /** Best score of the (first) player in this frame, -1 while there is none. */
    public int score = -1;
    public int secondScore = -1;

    public long getTime() {
        return timestamp;
    }

    public void setTime(long time) {
        this.timestamp = time;
    }

    public long getTimeMs() {
        return timestamp;
    }

    public void setTimeMs(long timeMs) {
        this.timestamp = timeMs;
    }

    public long getPreDuration() {
        return intervalStart;
    }

    public long getPostDuration() {
        return intervalEnd;
    }

    public long getOffset() {
        return intervalStart;
    }

    public long getDuration() {
        return intervalEnd;
    }

    public boolean isStrong() {
        return strong;
    }

    public void setStrong(boolean strong) {
        this.strong = strong;
    }

    /** Same values as a sub-section's feedbackDegree. */
    public String getFeedbackDegree() {
        return strong ? "STRONG" : "WEAK";
    }

    public void reset() {
        score = -1;
        secondScore = -1;
        encouraged = false;
    }

    @Override
    public int compareTo(KeyFrame o) {
        return Long.compare(timestamp, o.timestamp);
    }
}
