package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.sysato.virgo.training.interaction.InteractionPreviewView;

/**
 * Writes the injected members of InteractionPreviewView.
 */
public final class InteractionPreviewViewMembersInjector {

    private InteractionPreviewViewMembersInjector() {
    }

    public static void injectExoPlayer(InteractionPreviewView instance, ExoPlayer exoPlayer) {
        instance.exoPlayer = exoPlayer;
    }
}
