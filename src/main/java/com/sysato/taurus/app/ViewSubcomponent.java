package com.sysato.taurus.app;

import android.view.View;

import unnamed.AttachedViewComponent;
import unnamed.AttachedViewComponentBuilder;
import unnamed.ComponentMarker;

/**
 * Abstract component tied to an attached View; it is created only through the nested builder.
 */
public abstract class ViewSubcomponent implements AttachedViewComponent, ComponentMarker  {
  /**
   * view() must be called before build().
   */
  interface ViewSubcomponentBuilder extends AttachedViewComponentBuilder {
    @Override
    AttachedViewComponentBuilder view(View view);

    @Override
    AttachedViewComponent build();
  }
}
