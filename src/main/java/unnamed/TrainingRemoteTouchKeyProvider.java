package unnamed;

import dagger.internal.Preconditions;

/**
 * View-model key of TrainingRemoteTouchViewModel: the key under which the graph creates it.
 */
public final class TrainingRemoteTouchKeyProvider {

    private TrainingRemoteTouchKeyProvider() {
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides("com.sysato.virgo.ui.remotetouch.TrainingRemoteTouchViewModel");
    }
}
