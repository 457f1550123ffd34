/*
 * Gives the challenge-complete view its dependency injection. The constructor calls injectOnce,
 * which looks up the component through componentManager() and injects the view. That call creates
 * the ViewComponentManager the first time and reuses it afterwards. The cast to
 * ChallengeCompleteView means every concrete subclass must be that type.
 */
package com.sysato.virgo.training2;

import android.content.Context;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import unnamed.ChallengeCompleteViewInjector;
import unnamed.ComponentHolder;
import unnamed.TypeCasts;

abstract class InjectableChallengeCompleteView extends BaseCompleteView implements ComponentHolder {

    /**
     * Guards injectOnce so that a later call from a subclass does not inject a second time.
     */
    private boolean injected = false;
    private ViewComponentManager componentManagerInstance;

    InjectableChallengeCompleteView(Context context) {
        super(context);
        // This runs inside the constructor, so injected fields are already set before any subclass
        // constructor body runs.
        injectOnce();
    }

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewComponentManager componentManager() {
        if (componentManagerInstance == null) {
            componentManagerInstance = createComponentManager();
        }
        return componentManagerInstance;
    }

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((ChallengeCompleteViewInjector) generatedComponent()).injectChallengeCompleteView((ChallengeCompleteView) TypeCasts.unsafeCast(this));
        }
    }

}
