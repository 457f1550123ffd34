package com.sysato.taurus.app;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Map;

import unnamed.ComponentMarker;
import unnamed.ConfigStore;
import unnamed.Provider;
import unnamed.ViewModelFactories;
import unnamed.ViewModelScopeComponent;

/**
 * Abstract component whose only declared member is the map of view-model providers, keyed by name.
 */
public abstract class ViewModelInjector implements
    ViewModelScopeComponent,
    ViewModelFactories.ViewModelMapSource,
    ComponentMarker
     {
  @Override
  public abstract Map<String, Provider<ViewModel>> getHiltViewModelMap();

  /**
   * Builder that takes the SavedStateHandle before build() returns the view-model scope component.
   */
  abstract interface SavedStateViewModelBuilder extends ConfigStore {
    @Override
    ConfigStore savedStateHandle(SavedStateHandle savedStateHandle);

    @Override
    ViewModelScopeComponent build();
  }
}
