/*
 * Declares the fragment-level scope contract: a view-model factory accessor and a builder for
 * views hosted inside the fragment. The implementing class delegates the factory to its activity
 * scope.
 */
package com.sysato.taurus.app;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponentBase implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
   @Override
   public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

   @Override
   public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

   /**
    * The fragment must be set before build; the implementing builder rejects a null fragment and
    * fails when none was set.
    */
   interface FragmentBuilder extends FragmentComponentBuilder {
      @Override
      FragmentComponent build();

      @Override
      FragmentComponentBuilder fragment(Fragment fragment);
   }
}
