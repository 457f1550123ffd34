/*
 * A Hilt ViewModel-scoped component that also acts as the entry point HiltViewModelFactory reads.
 * getHiltViewModelMap gives the factory a map from a key string to a Provider that creates each
 * ViewModel. The nested builder takes the SavedStateHandle before build() creates the component.
 */
package com.sysato.taurus.app;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Map;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import javax.inject.Provider;

public abstract class ViewModelInjector implements
    ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    GeneratedComponent
     {
  @Override
  public abstract Map<String, Provider<ViewModel>> getHiltViewModelMap();

  abstract interface SavedStateViewModelBuilder extends ViewModelComponentBuilder {
    @Override
    ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle);

    @Override
    ViewModelComponent build();
  }
}
