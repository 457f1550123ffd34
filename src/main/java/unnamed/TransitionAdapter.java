/*
 * Implements all five transition callbacks as empty methods, so a subclass can override only the
 * events it needs.
 */
package unnamed;

public class TransitionAdapter implements ViewTransition.Listener {
    @Override
    public void onTransitionCancel(ViewTransition transition) {
    }

    @Override
    public void onTransitionEnd(ViewTransition transition) {
    }

    @Override
    public void onTransitionPause(ViewTransition transition) {
    }

    @Override
    public void onTransitionResume(ViewTransition transition) {
    }

    @Override
    public void onTransitionStart(ViewTransition transition) {
    }
}
