/*
 * Declares the contract of the activity-level dependency scope: one abstract type that injects two
 * activities, hands out builders for fragment and view scopes, and supplies the inputs of the
 * view-model factory. A concrete subclass fills in these methods, and the nested builder is how
 * callers create one for a given Activity.
 */
package com.sysato.taurus.app;

import android.app.Activity;

import com.sysato.virgo.test.TestPerformanceActivity2;
import com.sysato.virgo.training2.TrainingActivity;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.Set;

import unnamed.TestPerformanceActivity2Injector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import unnamed.TrainingActivityInjector;

/**
 * Implementing every injector and entry-point interface on one class lets a single activity
 * component object be cast to whichever of them a caller needs, so the subclass must provide every
 * method below.
 */
public abstract class ActivityComponentBase implements TestPerformanceActivity2Injector, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, TrainingActivityInjector, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
   @Override
   public abstract FragmentComponentBuilder fragmentComponentBuilder();

   @Override
   public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

   @Override
   public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

   @Override
   public abstract Set<String> getViewModelKeys();

   @Override
   public abstract void injectTestPerformanceActivity2(TestPerformanceActivity2 activity);

   @Override
   public abstract void injectTrainingActivity(TrainingActivity activity);

   @Override
   public abstract ViewComponentBuilder viewComponentBuilder();

   /**
    * The activity must be supplied before build; the implementing builder rejects a null activity
    * and fails in build when none was set.
    */
   interface ActivityBuilder extends ActivityComponentBuilder {
      @Override
      ActivityComponentBuilder activity(Activity activity);

      @Override
      ActivityComponent build();
   }
}
