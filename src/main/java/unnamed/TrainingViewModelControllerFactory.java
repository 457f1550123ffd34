package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Ein {@link ValueProvider} für den {@link TrainingController}.<br>
 *
 * Liefert den Controller aus der <i>Training-Component-Factory</i>.
 */
public final class TrainingViewModelControllerFactory implements Factory<TrainingController> {
  /**
   * Die <i>Training-Component-Factory</i>.
   */
  private final TrainingComponentFactory component;

  /**
   * Erzeugt eine neue Instanz vom {@code TrainingViewModelControllerFactory}-Objekt.
   *
   * @param component Die <i>Training-Component-Factory</i>.
   */
  public TrainingViewModelControllerFactory(TrainingComponentFactory component) {

    this.component = component;
  }

  /**
   * Erzeugt eine neue Instanz vom {@code TrainingViewModelControllerFactory}-Objekt.
   *
   * @param component Die <i>Training-Component-Factory</i>.
   * @return Die erzeugte Instanz.
   */
  public static TrainingViewModelControllerFactory create(TrainingComponentFactory component) {

    return new TrainingViewModelControllerFactory(component);
  }

  @Override
  public TrainingController get() {

    return trainingViewModelController(component);
  }

  /**
   * Liefert den {@link TrainingController} der Component und prüft ihn auf {@code null}.
   *
   * @param component Die <i>Training-Component-Factory</i>.
   * @return Der {@link TrainingController}.
   */
  public static TrainingController trainingViewModelController(TrainingComponentFactory component) {

    return Preconditions.checkNotNullFromProvides(component.trainingViewModelController());
  }
}
