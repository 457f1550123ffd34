/*
 * Sets TrainingActivity.trainingHandler from a Provider of ITrainingView, either through
 * injectMembers or through the static setter.
 */
package com.sysato.virgo.training2;

import dagger.MembersInjector;
import javax.inject.Provider;
import unnamed.ITrainingView;

/**
 * Member injector that writes the provided ITrainingView into the activity's trainingHandler
 * field.
 */
public final class TrainingActivityMembersInjector implements MembersInjector<TrainingActivity> {
  private final Provider<ITrainingView> trainingProvider;

  public TrainingActivityMembersInjector(Provider<ITrainingView> trainingProvider) {
    this.trainingProvider = trainingProvider;
  }

  public static MembersInjector<TrainingActivity> create(Provider<ITrainingView> trainingProvider) {
    return new TrainingActivityMembersInjector(trainingProvider);
  }

  @Override
  public void injectMembers(TrainingActivity instance) {
    // Calls the provider on each injection, so whether the activity gets a new or a shared handler
    // depends on that provider.
    injectMTrainingProvider(instance, trainingProvider.get());
  }

  /**
   * Static so a caller that already holds a value can set the field without building an injector.
   */
  public static void injectMTrainingProvider(TrainingActivity instance,
      ITrainingView mTrainingProvider) {
    instance.trainingHandler = mTrainingProvider;
  }
}
