/*
 * Dagger factory for AiDelegateController that delegates every get call to ControllerModule's
 * provider method; checkNotNullFromProvides throws if that method returns null.
 */
package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AiDelegateControllerFactory implements Factory<AiDelegateController> {
  private final ControllerModule module;

  public AiDelegateControllerFactory(ControllerModule module) {
    this.module = module;
  }

  @Override
  public AiDelegateController get() {
    return aiDelegateController(module);
  }

  public static AiDelegateControllerFactory create(ControllerModule module) {
    return new AiDelegateControllerFactory(module);
  }

  public static AiDelegateController aiDelegateController(ControllerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.aiDelegateController());
  }
}
