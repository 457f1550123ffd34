package unnamed;

/**
 * A part of a training page (key frames, time count, ranking, ...) that a training view model
 * creates with its views, starts with the training and releases when it is destroyed; its max
 * score adds to the training's total.
 */
public interface TrainingComponent {
    void start();

    void release();

    default int getMaxScore() {
        return 0;
    }
}
