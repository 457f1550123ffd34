package com.sysato.taurus.app;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import unnamed.ConfigModule;
import unnamed.FragmentComponent;
import unnamed.FragmentComponentBuilderBase;
import unnamed.GeneratedComponentInterface;
import unnamed.ViewWithFragmentComponentBuilderBase;

/**
 * Contract for the fragment scope. It provides view factories and the builder for views under the
 * fragment.
 */
public abstract class FragmentComponentBase implements FragmentComponent, ConfigModule.FragmentFactoryOwner, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponentInterface {
   @Override
   public abstract ConfigModule.ClientConfig getHiltInternalFactoryFactory();

   @Override
   public abstract ViewWithFragmentComponentBuilderBase viewWithFragmentComponentBuilder();

   /**
    * The fragment must be set before build.
    */
   interface FragmentBuilder extends FragmentComponentBuilderBase {
      @Override
      FragmentComponent build();

      @Override
      FragmentComponentBuilderBase fragment(Fragment fragment);
   }
}
