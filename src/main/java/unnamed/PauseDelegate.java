/*
 * Exposes pause-screen text along with playback and AI flags; the defaults report a "Training"
 * scene and zero position and duration.
 */
package unnamed;

public interface PauseDelegate {

    String getPauseTitle();

    String getTimeOverview();

    boolean isPlaying();

    boolean isDisable();

    boolean isAiRecognizing();

    boolean isPausedByAi();

    default String getSceneType() {
        return "Training";
    }

    default long getPosition() {
        return 0;
    }

    default long getDuration() {
        return 0;
    }

    /**
     * 检查是否处于分段最前或最后
     */
    int checkFirstOrLastSubsection();
}
