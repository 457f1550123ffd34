package com.sysato.taurus.app;

import android.app.Service;

import unnamed.GeneratedComponentInterface;
import unnamed.ServiceComponent;
import unnamed.ServiceComponentBuilderBase;

/**
 * Service scope contract. It declares no bindings of its own.
 */
public abstract class ServiceComponentBase implements ServiceComponent, GeneratedComponentInterface {
   interface ServiceBuilder extends ServiceComponentBuilderBase {
      @Override
      ServiceComponent build();

      @Override
      ServiceComponentBuilderBase service(Service service);
   }
}
