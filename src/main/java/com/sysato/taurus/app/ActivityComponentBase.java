package com.sysato.taurus.app;

import android.app.Activity;

import com.sysato.virgo.test.TestPerformanceActivity2;
import com.sysato.virgo.training2.TrainingActivity;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.Set;

import unnamed.ActivityComponent;
import unnamed.ActivityComponentBuilderBase;
import unnamed.ConfigModule;
import unnamed.ConfigStore;
import unnamed.FragmentComponentBuilderBase;
import unnamed.FragmentComponentProvider;
import unnamed.GeneratedComponentInterface;
import unnamed.InjectorEntryPoint;
import unnamed.TestPerformanceActivity2Injector;
import unnamed.ViewBuilder;
import unnamed.ViewModelComponentEntryPoint;

/**
 * Contract for the activity scope. Each abstract method here is an entry point that the framework
 * looks up on the activity's component.
 */
public abstract class ActivityComponentBase implements TestPerformanceActivity2Injector, ViewModelComponentEntryPoint, ActivityComponent, ConfigModule.FactoryOwner, InjectorEntryPoint, FragmentComponentProvider, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponentInterface {
   @Override
   public abstract FragmentComponentBuilderBase fragmentComponentBuilder();

   @Override
   public abstract ConfigModule.ClientConfig getHiltInternalFactoryFactory();

   @Override
   public abstract ConfigStore getViewModelComponentBuilder();

   @Override
   public abstract Set<String> getViewModelKeys();

   @Override
   public abstract void injectTestPerformanceActivity2(TestPerformanceActivity2 activity);

   @Override
   public abstract void injectTrainingActivity(TrainingActivity activity);

   @Override
   public abstract ViewBuilder viewComponentBuilder();

   /**
    * An activity must be supplied before build.
    */
   interface ActivityBuilder extends ActivityComponentBuilderBase {
      @Override
      ActivityComponentBuilderBase activity(Activity activity);

      @Override
      ActivityComponent build();
   }
}
