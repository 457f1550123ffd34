package unnamed;

import com.sysato.virgo.training.interaction.InteractionPreviewView;

/**
 * Member-injection entry point of InteractionPreviewView, implemented by the view component.
 */
public interface InteractionPreviewViewInjector {
    void injectInteractionPreviewView(InteractionPreviewView view);
}
