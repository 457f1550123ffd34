/*
 * Injects dependencies into this view once, during construction. The constructor calls inject,
 * which lazily creates a Dagger Hilt ViewComponentManager, takes its component and casts it to
 * ChallengeViewInjector, then injects this object typed as ChallengeView.
 */
package com.sysato.virgo.training2;

import android.content.Context;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import unnamed.ChallengeViewInjector;
import unnamed.TypeCasts;
import unnamed.ComponentHolder;

public abstract class Hilt_ChallengeView extends PageView implements ComponentHolder {
  private ViewComponentManager viewComponentManager;

  /**
   * Set before the injection call, so repeated inject calls inject only once.
   */
  private boolean injected = false;

  Hilt_ChallengeView(Context context) {
    super(context);
    inject();
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Built on first use, so the constructor's inject call is what creates it.
    if (viewComponentManager == null) {
      viewComponentManager = createComponentManager();
    }
    return viewComponentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ChallengeViewInjector) generatedComponent()).injectChallengeView(TypeCasts.<ChallengeView>unsafeCast(this));
    }
  }
}
