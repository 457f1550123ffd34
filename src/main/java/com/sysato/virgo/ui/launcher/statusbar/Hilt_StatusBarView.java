/*
 * Base view that injects its dependencies once, from its constructor, through a lazily created
 * Hilt component manager. componentManager() builds the ViewComponentManager on first use via the
 * overridable createComponentManager. injectIfNeeded casts the manager's component to
 * StatusBarViewInjector and injects the concrete subclass into it.
 */
package com.sysato.virgo.ui.launcher.statusbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import unnamed.ComponentHolder;
import unnamed.StatusBarViewInjector;
import unnamed.TypeCasts;

public abstract class Hilt_StatusBarView extends LinearLayout implements ComponentHolder {
  private ViewComponentManager viewComponentManager;

  private boolean injected;

  Hilt_StatusBarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    injectIfNeeded();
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
    if (viewComponentManager == null) {
      viewComponentManager = createComponentManager();
    }
    return viewComponentManager;
  }

  protected void injectIfNeeded() {
    // The flag turns repeat calls into no-ops, so a subclass calling injectIfNeeded again does not
    // inject twice.
    if (!injected) {
      injected = true;
      ((StatusBarViewInjector) generatedComponent()).injectStatusBarView(TypeCasts.unsafeCast(this));
    }
  }
}
