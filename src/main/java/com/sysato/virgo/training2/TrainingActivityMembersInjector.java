package com.sysato.virgo.training2;

import dagger.MembersInjector;
import javax.inject.Provider;
import unnamed.TrainingView2;

/**
 * Member injector that writes the provided TrainingView2 into the activity's trainingHandler
 * field.
 */
public final class TrainingActivityMembersInjector implements MembersInjector<TrainingActivity> {
  private final Provider<TrainingView2> trainingProvider;

  public TrainingActivityMembersInjector(Provider<TrainingView2> trainingProvider) {
    this.trainingProvider = trainingProvider;
  }

  public static MembersInjector<TrainingActivity> create(Provider<TrainingView2> trainingProvider) {
    return new TrainingActivityMembersInjector(trainingProvider);
  }

  @Override
  public void injectMembers(TrainingActivity instance) {
    // A new value is taken from the provider on each injection rather than being cached here.
    injectMTrainingProvider(instance, trainingProvider.get());
  }

  public static void injectMTrainingProvider(TrainingActivity instance,
      TrainingView2 mTrainingProvider) {
    instance.trainingHandler = mTrainingProvider;
  }
}
