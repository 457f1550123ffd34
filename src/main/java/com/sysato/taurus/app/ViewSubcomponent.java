/*
 * A Hilt component for views tied to a fragment; its builder takes the View before build(), and it
 * declares no inject methods of its own.
 */
package com.sysato.taurus.app;

import android.view.View;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewSubcomponent implements ViewWithFragmentComponent, GeneratedComponent  {
  interface ViewSubcomponentBuilder extends ViewWithFragmentComponentBuilder {
    @Override
    ViewWithFragmentComponentBuilder view(View view);

    @Override
    ViewWithFragmentComponent build();
  }
}
