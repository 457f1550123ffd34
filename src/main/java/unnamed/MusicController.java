/*
 * Drives the inherited MusicStation playback from three data-binding observables for training
 * mode, play status and video position. setPlayState attaches one shared callback to them, which
 * dispatches by sender to a handler that plays, pauses, stops or fades out. release detaches the
 * callback before the parent releases. Handlers read the bound observables, so events arrive only
 * after setPlayState has supplied them.
 */
package unnamed;

import android.os.SystemClock;

import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import com.sysato.virgo.training.musicstation.MusicStation;

/**
 * 音乐播放控制器
 * trainingMode 训练模式
 * playStatus 播放状态
 * videoPosition 视频位置
 */
public class MusicController extends MusicStation {
    /**
     * Senders are compared by reference, so only the exact objects passed to setPlayState are
     * recognised.
     */
    private final Observable.OnPropertyChangedCallback observableCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (sender == trainingMode) {
                onTrainingModeChanged();
            } else if (sender == playStatus) {
                onPlayStatusChanged();
            } else if (sender == videoPosition) {
                onVideoPositionChanged();
            }
        }
    };
    private ObservableInt trainingMode;
    private ObservableInt playStatus;
    private ObservableLong videoPosition;

    private void onPlayStatusChanged() {
        String playStatusName = TrainingState.getPlayStatusName(playStatus.get());
        AppLog.debug3("MusicStation", "playStatus changed: " + playStatusName);
        // In mode 20 the status toggles playback, with 0 playing and anything else pausing; in any
        // other mode a status change stops with a reason naming the status.
        if (trainingMode.get() == 20) {
            if (playStatus.get() == 0) {
                play();
            } else {
                pause();
            }
        } else {
            stop("playStatusChanged_" + playStatusName);
        }
    }

    private void onTrainingModeChanged() {
        int mode = trainingMode.get();
        String reason = "trainingModeChanged_" + TrainingState.getModeName(mode);
        AppLog.debug3("MusicStation", "onTrainingModeChanged: " + reason);
        // Modes 30 and 50 fade out with 500 when fading is enabled and stop otherwise; 20 starts
        // playback; every other mode stops.
        switch (mode) {
            case 30:
            case 50:
                if (fadeOutEnabled) {
                    fadeOutVolume(500L, reason);
                } else {
                    stop(reason);
                }
                break;
            case 20:
                play();
                break;
            default:
                stop(reason);
                break;
        }
    }

    private void onVideoPositionChanged() {
        if (trainingMode.get() == 20 && playStatus.get() == 0) {
            final Object err = player.getPlayerError();
            // Retries are throttled by positionMs: with an error at elapsed 10000 and positionMs
            // 7500, the 2500 gap exceeds 2000, so play runs and positionMs becomes 10000, and a
            // tick at 11000 is skipped.
            if (err != null && (SystemClock.elapsedRealtime() - positionMs) > 2 * 1000) {
                AppLog.debug3("MusicStation", "videoPosition changed, play error, retry");
                positionMs = SystemClock.elapsedRealtime();
                play();
            }
        }
    }

    private void unbindObservable() {
        // Fields stay null until the first setPlayState, hence the checks.
        if (trainingMode != null) {
            trainingMode.removeOnPropertyChangedCallback(observableCallback);
        }
        if (playStatus != null) {
            playStatus.removeOnPropertyChangedCallback(observableCallback);
        }
        if (videoPosition != null) {
            videoPosition.removeOnPropertyChangedCallback(observableCallback);
        }
    }

    @Override
    public void release() {
        unbindObservable();
        super.release();
    }

    /**
     * 注册观察者
     *
     * @param trainingMode  训练模式
     * @param playStatus    播放状态
     * @param videoPosition 视频进度
     */
    public void setPlayState(ObservableInt trainingMode, ObservableInt playStatus, ObservableLong videoPosition) {
        // Detaching first keeps previously bound observables from driving this controller; the new
        // arguments must be non-null, since callbacks are added without checks.
        unbindObservable();
        this.trainingMode = trainingMode;
        this.playStatus = playStatus;
        this.videoPosition = videoPosition;
        this.trainingMode.addOnPropertyChangedCallback(observableCallback);
        this.playStatus.addOnPropertyChangedCallback(observableCallback);
        this.videoPosition.addOnPropertyChangedCallback(observableCallback);
    }
}
