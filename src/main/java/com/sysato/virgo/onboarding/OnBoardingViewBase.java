/*
 * Provides Hilt injection for OnBoardingView. The constructor calls inject(), which lazily creates
 * a ViewComponentManager, gets the generated component from it, and uses it as the entry point
 * that injects the view. The injected flag keeps injection from running more than once.
 */
package com.sysato.virgo.onboarding;

import android.content.Context;

import com.sysato.virgo.training2.BaseTrainingView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import unnamed.ComponentHolder;
import unnamed.TypeCasts;
import unnamed.OnBoardingViewInjector;

abstract class OnBoardingViewBase extends BaseTrainingView implements ComponentHolder {

    private ViewComponentManager viewComponentManager;

    private boolean injected;

    OnBoardingViewBase(Context context) {
        super(context);
        // Injection runs inside the base constructor, before the OnBoardingView constructor body
        // assigns its views.
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            OnBoardingViewInjector hiltEntryPoint = (OnBoardingViewInjector) generatedComponent();
            hiltEntryPoint.injectOnBoardingView((OnBoardingView) TypeCasts.unsafeCast(this));
        }
    }

    @Override
    public final ViewComponentManager componentManager() {
        // Created on first use, so inject() can call it during construction.
        if (viewComponentManager == null) {
            viewComponentManager = createComponentManager();
        }
        return viewComponentManager;
    }
}
