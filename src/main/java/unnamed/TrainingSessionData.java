package unnamed;

/**
 * Data kept for one training session of a training view model.
 */
public class TrainingSessionData {
}
