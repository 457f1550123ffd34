package unnamed;

/**
 * Each get() asks the module again. Nothing is cached here.
 */
public final class TrainingStarterRelationshipFactory implements ValueProvider<TrainingStarterRelationship> {
  private final TrainingStarterModule component;

  public TrainingStarterRelationshipFactory(TrainingStarterModule component) {
    this.component = component;
  }

  @Override
  public TrainingStarterRelationship get() {
    return trainingStarterRelationship(component);
  }

  public static TrainingStarterRelationshipFactory create(TrainingStarterModule component) {
    return new TrainingStarterRelationshipFactory(component);
  }

  /**
   * The module's result goes through checkNotNullFromProvides, so a null is caught here rather
   * than at the consumer.
   */
  public static TrainingStarterRelationship trainingStarterRelationship(TrainingStarterModule component) {
    return Preconditions2.checkNotNullFromProvides(component.trainingStarterRelationship());
  }
}
