/*
 * A Hilt view-scoped component that takes on eight per-view injector contracts, so a single
 * component can fill the injected members of each of the eight custom views. Callers get the
 * component through the nested builder: they pass the View with view() and then call build(). They
 * then ask the component to inject the matching view. Every inject method is abstract here, so a
 * concrete component subclass supplies how each view's members are filled.
 */
package com.sysato.taurus.app;

import android.view.View;

import com.sysato.virgo.onboarding.OnBoardingView;
import com.sysato.virgo.splash.SplashView;
import com.sysato.virgo.training.combination.CombinationTrainingView;
import com.sysato.virgo.training.interaction.InteractionPreviewView;
import com.sysato.virgo.training.movement.MovementTrainingView;
import com.sysato.virgo.training2.ChallengeCompleteView;
import com.sysato.virgo.training2.ChallengeView;
import com.sysato.virgo.ui.launcher.statusbar.StatusBarView;

import unnamed.ChallengeCompleteViewInjector;
import unnamed.ChallengeViewInjector;
import unnamed.CombinationTrainingInjector;
import unnamed.InteractionPreviewViewInjector;
import unnamed.MovementTrainingViewInjector;
import unnamed.OnBoardingViewInjector;
import unnamed.SplashViewInjector;
import unnamed.StatusBarViewInjector;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewInjector implements
    OnBoardingViewInjector,
    SplashViewInjector,
    CombinationTrainingInjector,
    InteractionPreviewViewInjector,
    MovementTrainingViewInjector,
    ChallengeCompleteViewInjector,
    ChallengeViewInjector,
    StatusBarViewInjector,
    ViewComponent,
    GeneratedComponent
     {
  /**
   * Each override below restates one injector interface's method, so this single class answers all
   * eight contracts.
   */
  @Override
  public abstract void injectChallengeCompleteView(
      ChallengeCompleteView challengeCompleteView);

  @Override
  public abstract void injectChallengeView(
      ChallengeView challengeView);

  @Override
  public abstract void injectCombinationTrainingView(
      CombinationTrainingView combinationTrainingView);

  @Override
  public abstract void injectInteractionPreviewView(
      InteractionPreviewView interactionPreviewView);

  @Override
  public abstract void injectMovementTrainingView(
      MovementTrainingView movementTrainingView);

  @Override
  public abstract void injectOnBoardingView(
      OnBoardingView onBoardingView);

  @Override
  public abstract void injectSplashView(
      SplashView splashView);

  @Override
  public abstract void injectStatusBarView(
      StatusBarView statusBarView);

  /**
   * view() binds the View the component is built for and returns the builder for chaining, and is
   * meant to be called before build().
   */
  interface ViewInjectorBuilder extends ViewComponentBuilder {
    @Override
    ViewComponentBuilder view(View view);

    @Override
    ViewComponent build();
  }
}
