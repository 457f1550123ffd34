/*
 * Dagger factory that yields a TrainingStarterRelationship by delegating to the module's provider
 * method.
 */
package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class TrainingStarterRelationshipFactory implements Factory<TrainingStarterRelationship> {
  private final TrainingModule component;

  public TrainingStarterRelationshipFactory(TrainingModule component) {
    this.component = component;
  }

  @Override
  public TrainingStarterRelationship get() {
    return trainingStarterRelationship(component);
  }

  public static TrainingStarterRelationshipFactory create(TrainingModule component) {
    return new TrainingStarterRelationshipFactory(component);
  }

  public static TrainingStarterRelationship trainingStarterRelationship(TrainingModule component) {
    // Throws NullPointerException if the module returns null. Each get() calls the module method
    // again, so this factory caches nothing.
    return Preconditions.checkNotNullFromProvides(component.trainingStarterRelationship());
  }
}
