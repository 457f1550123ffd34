/*
 * Base view for the movement training view that injects its dependencies through a lazily built
 * ViewComponentManager. The constructor calls inject, which casts the generated component to
 * MovementTrainingViewInjector and injects this view, cast to MovementTrainingView.
 */
package com.sysato.virgo.training.movement;

import android.content.Context;

import com.sysato.virgo.training2.BaseTrainingView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import unnamed.ComponentHolder;
import unnamed.MovementTrainingViewInjector;
import unnamed.TypeCasts;

abstract class HiltMovementTrainingView extends BaseTrainingView implements ComponentHolder {
  private ViewComponentManager cachedComponentManager;

  /**
   * Guards inject so that repeated calls inject at most once.
   */
  private boolean injected = false;

  HiltMovementTrainingView(Context context) {
    super(context);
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
      ((MovementTrainingViewInjector) generatedComponent()).injectMovementTrainingView((MovementTrainingView) TypeCasts.unsafeCast(this));
    }
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Built on first use, which is the constructor's inject call.
    if (cachedComponentManager == null) {
      cachedComponentManager = createComponentManager();
    }
    return cachedComponentManager;
  }
}
