/*
 * Declares the scope that sits between the application and individual activities: it hands out
 * activity component builders and exposes the retained lifecycle object those activities share.
 * The implementing class creates that lifecycle once per instance.
 */
package com.sysato.taurus.app;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityRetainedComponentBase implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
   @Override
   public abstract ActivityComponentBuilder activityComponentBuilder();

   @Override
   public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

   /**
    * Unlike the other scope builders, this one takes no input; calling build alone yields a new
    * retained component.
    */
   interface ActivityRetainedBuilder extends ActivityRetainedComponentBuilder {
      @Override
      ActivityRetainedComponent build();
   }
}
