/*
 * Injects the training view into its dependency graph once during construction. The constructor
 * calls inject, which lazily creates a ViewComponentManager for this view without global
 * attributes, casts its generated component to CombinationTrainingInjector and injects this
 * instance through it.
 */
package com.sysato.virgo.training.combination;

import android.content.Context;

import com.sysato.virgo.training2.BaseTrainingView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import unnamed.CombinationTrainingInjector;
import unnamed.ComponentHolder;
import unnamed.TypeCasts;

abstract class InjectableTrainingView extends BaseTrainingView implements ComponentHolder {

    private boolean injected;

    InjectableTrainingView(Context context) {
        super(context);
        inject();
    }

    private ViewComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(/* view = */ this, /* includeGlobalAttributes = */ false);
    }

    protected void inject() {
        // The flag turns repeat calls into no-ops. The unchecked cast assumes this instance is a
        // CombinationTrainingView.
        if (!injected) {
            injected = true;
            CombinationTrainingInjector injector = (CombinationTrainingInjector) generatedComponent();
            injector.injectCombinationTrainingView(TypeCasts.<CombinationTrainingView>unsafeCast(this));
        }
    }

    @Override
    public final ViewComponentManager componentManager() {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }
}
