package unnamed;

import android.util.Pair;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import com.sysato.virgo.entity.CourseInfo;
import com.sysato.virgo.entity.Music;
import com.sysato.virgo.training2.BaseTrainingViewModel;

import java.util.List;
import java.util.Locale;

/**
 * Where a training stands: its mode (0 idle, 10 preparing, 20 training, 30 reporting, 40 report
 * failed, 50 complete), the player's status (0 playing, 10 paused), the current segment and
 * section, and the play position. Pages observe the fields; notifyChange() on this object tells
 * them that several fields changed at once.
 */
public class TrainingState extends BaseObservable {
    public static final int MODE_IDLE = 0;
    public static final int MODE_PREPARING = 10;
    public static final int MODE_TRAINING = 20;
    public static final int MODE_REPORTING = 30;
    public static final int MODE_REPORT_FAILED = 40;
    public static final int MODE_COMPLETE = 50;

    public static final int PLAY_STATUS_PLAYING = 0;
    public static final int PLAY_STATUS_PAUSED = 10;

    private final BaseTrainingViewModel viewModel;

    public final ObservableInt mode = new ObservableInt(MODE_IDLE);
    public final ObservableInt state = mode;
    public final ObservableInt stateObservable = mode;
    public final ObservableInt status = mode;
    public final ObservableInt value = mode;
    public final ObservableInt stage = mode;
    public final ObservableInt stateCode = mode;
    public final ObservableInt playStatus = new ObservableInt(PLAY_STATUS_PLAYING);
    public final ObservableInt playState = playStatus;
    public final ObservableInt paused = playStatus;
    public final ObservableInt playMode = playStatus;
    public final ObservableInt segmentIndex = new ObservableInt(-1);
    public final ObservableInt playStateHash = new ObservableInt();
    public final ObservableInt playerStateHash = new ObservableInt();
    public final ObservableLong realProgress = new ObservableLong();
    public final ObservableLong progress = realProgress;
    public final ObservableLong progressMillis = realProgress;
    public final ObservableLong pauseState = realProgress;
    public final ObservableLong lastTime = new ObservableLong();
    public final ObservableField<CourseInfo.SubSection> subSection = new ObservableField<>();
    public final ObservableBoolean refreshEvent = new ObservableBoolean();
    public final ObservableBoolean progressInfo = new ObservableBoolean();
    public final Music musicInfo = new Music();
    public final Music musicItem = musicInfo;
    public final Music music = musicInfo;

    public CourseInfo.Segment segment;
    public CourseInfo.Segment section;
    public String segmentName;
    public String segmentText;
    public String segmentLabel;
    public String segmentCountText;
    public String sectionName;
    public float sectionProgress;
    public int segmentCount;
    public long segmentProgress;
    public long realSegmentProgress;
    public long remainingTime;
    public long segmentRemainingTime;
    public long subRemaining;
    public long countDownMs;
    public final ObservableLong playTime = new ObservableLong();
    public long elapsedMs;
    public final ObservableInt currentTime = playStateHash;
    public long currentPosition;
    public long previousPosition;
    /**
     * The player's state when it last became ready (Player.STATE_READY), set by the view model's
     * onPlayerStateChanged; 0 until then, so an unpaused training reads as loading until its
     * player is ready.
     */
    public int lastPlayMode;
    public final ObservableInt trainingMode = playerStateHash;
    public final ObservableInt appraiseFlag = playStateHash;
    public String forecastText;
    public int forecastIntensity;
    public long forecastStartMs;
    public long forecastEndMs;
    public boolean autoResume;
    public boolean resumePending;
    public boolean resumingByAi;
    public boolean aiRecognizing;

    public TrainingState(BaseTrainingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The course whose media is playing (its duration is the media length), or null before the
     * view model has one.
     */
    public CourseInfo getMedia() {
        return viewModel != null ? viewModel.getCourseInfo() : null;
    }

    /**
     * The player's position in the media, in milliseconds.
     */
    public long getPosition() {
        return viewModel != null ? viewModel.getCurrentPosition() : 0;
    }

    /**
     * The segment being played, or null before the first one.
     */
    public CourseInfo.Segment getCurrentSegment() {
        return segment;
    }

    public String getModeName() {
        return getModeName(mode.get());
    }

    public static String getModeName(int mode) {
        switch (mode) {
            case MODE_IDLE:
                return "idle";
            case MODE_PREPARING:
                return "preparing";
            case MODE_TRAINING:
                return "training";
            case MODE_REPORTING:
                return "reporting";
            case MODE_REPORT_FAILED:
                return "report_failed";
            case MODE_COMPLETE:
                return "complete";
            default:
                return "mode-" + mode;
        }
    }

    public static String getPlayStatusName(int status) {
        switch (status) {
            case PLAY_STATUS_PLAYING:
                return "playing";
            case PLAY_STATUS_PAUSED:
                return "paused";
            default:
                return "status-" + status;
        }
    }

    /**
     * The index of the segment that holds the position and that segment; (-1, null) when the
     * course has no segment there.
     */
    public Pair<Integer, CourseInfo.Segment> calculateProgress(long position) {
        CourseInfo courseInfo = viewModel != null ? viewModel.getCourseInfo() : null;
        List<CourseInfo.Segment> segments = courseInfo != null ? courseInfo.segments : null;
        if (segments != null) {
            for (int i = 0; i < segments.size(); i++) {
                CourseInfo.Segment candidate = segments.get(i);
                if (position >= candidate.start && position < candidate.start + candidate.duration) {
                    return new Pair<>(i, candidate);
                }
            }
        }
        return new Pair<>(-1, null);
    }

    /**
     * As calculateProgress(position), and keeps the play time (the time trained so far).
     */
    public Pair<Integer, CourseInfo.Segment> calculateProgress(long position, long pastTime) {
        playTime.set(pastTime);
        return calculateProgress(position);
    }

    /**
     * Time left in the current segment, as m:ss.
     */
    public String getSegmentLeftTimeForDisplay() {
        return formatTime(segmentRemainingTime);
    }

    /**
     * Time trained so far and the course's length, as m:ss/m:ss.
     */
    public String getTimeOverview() {
        CourseInfo courseInfo = viewModel != null ? viewModel.getCourseInfo() : null;
        long total = courseInfo != null ? courseInfo.duration : 0;
        return formatTime(realProgress.get()) + "/" + formatTime(total);
    }

    private static String formatTime(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
