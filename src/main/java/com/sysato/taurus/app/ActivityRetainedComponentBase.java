package com.sysato.taurus.app;

import unnamed.ActivityComponentBuilderBase;
import unnamed.ActivityComponentManager;
import unnamed.ActivityRetainedComponent;
import unnamed.ActivityRetainedComponentBuilderBase;
import unnamed.ActivityRetainedLifecycle;
import unnamed.ActivityRetainedLifecycleEntryPoint;
import unnamed.GeneratedComponentInterface;

/**
 * Contract for the scope that outlives activity recreation. It provides activity builders and a
 * shared lifecycle.
 */
public abstract class ActivityRetainedComponentBase implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, ActivityRetainedLifecycleEntryPoint, GeneratedComponentInterface {
   @Override
   public abstract ActivityComponentBuilderBase activityComponentBuilder();

   @Override
   public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

   /**
    * Requires no arguments; build alone is enough.
    */
   interface ActivityRetainedBuilder extends ActivityRetainedComponentBuilderBase {
      @Override
      ActivityRetainedComponent build();
   }
}
