/*
 * Dagger factory that gets a ChallengeViewController by calling the module's
 * challengeViewController on every get.
 */
package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ChallengeViewControllerFactory implements Factory<ChallengeViewController> {
  private final TrainingComponentFactory module;

  public ChallengeViewControllerFactory(TrainingComponentFactory module) {
    this.module = module;
  }

  @Override
  public ChallengeViewController get() {
    return challengeViewController(module);
  }

  public static ChallengeViewControllerFactory create(TrainingComponentFactory module) {
    return new ChallengeViewControllerFactory(module);
  }

  public static ChallengeViewController challengeViewController(TrainingComponentFactory instance) {
    // Throws if the module method returns null, so get never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.challengeViewController());
  }
}
