package unnamed;

/**
 * A state of the training view that the view model publishes.
 */
public class TrainingViewState {
}
