/*
 * An application base class that owns the root dependency component and runs application injection
 * once at startup. The component supplier builds it from a holder wrapping this application, and
 * componentManager and generatedComponent expose it.
 */
package com.sysato.taurus.app;

import com.sysato.virgo.app.VirgoApplication;

import dagger.hilt.android.internal.managers.ComponentSupplier;

import unnamed.AppContextHolder;
import unnamed.ComponentHolder;
import unnamed.LazyGeneratedComponent;
import unnamed.TaurusApplicationInjector;
import unnamed.TypeCasts;

abstract class HiltApplicationBase extends VirgoApplication implements ComponentHolder {
   private boolean injected = false;
   private final LazyGeneratedComponent componentHolder = new LazyGeneratedComponent(new ComponentSupplier() {
      @Override
      public Object get() {
         return AppComponent.builder().applicationContextModule(new AppContextHolder(HiltApplicationBase.this)).build();
      }
   });

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   /**
    * The flag is set before injecting, so any second call, even one made during injection, does
    * nothing.
    */
   protected void injectIfNecessary() {
      if (!this.injected) {
         this.injected = true;
         ((TaurusApplicationInjector)this.generatedComponent()).injectTaurusApplication((TaurusApplication) TypeCasts.unsafeCast(this));
      }

   }

   @Override
   public void onCreate() {
      // Injection runs before the parent's onCreate, so the component has already been obtained
      // when that code runs.
      this.injectIfNecessary();
      super.onCreate();
   }

   @Override
   public final LazyGeneratedComponent componentManager() {
      return this.componentHolder;
   }
}
