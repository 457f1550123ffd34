/*
 * Dagger factory that supplies a TrainingReporter. get and the static trainingReporter both ask
 * the held TrainingComponentFactory for its trainingReporter, and checkNotNullFromProvides throws
 * when that returns null. create only wraps the constructor.
 */
package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class TrainingReporterProvider implements Factory<TrainingReporter> {
  private final TrainingComponentFactory component;

  public TrainingReporterProvider(TrainingComponentFactory component) {
    this.component = component;
  }

  public static TrainingReporterProvider create(TrainingComponentFactory component) {
    return new TrainingReporterProvider(component);
  }

  public static TrainingReporter trainingReporter(TrainingComponentFactory component) {
    return Preconditions.checkNotNullFromProvides(component.trainingReporter());
  }

  @Override
  public TrainingReporter get() {
    return trainingReporter(component);
  }
}
