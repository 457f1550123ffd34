package com.sysato.virgo.test;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import unnamed.ComponentHolder;
import unnamed.ComponentManager;
import unnamed.ConfigModule;
import unnamed.ContextAvailableListener;
import unnamed.TestPerformanceActivity2Injector;
import unnamed.TypeCasts;

/**
 * Base that lazily creates the component manager and injects the subclass once its context is
 * available.
 */
abstract class HiltInjectableActivity extends FragmentActivity implements ComponentHolder {

    private volatile ComponentManager componentManagerInstance;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltInjectableActivity() {
        // The listener is registered in the constructor so injection happens before the activity's
        // onCreate work.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new ContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    protected void inject() {
        // The flag makes inject idempotent when the listener fires more than once or a subclass
        // calls it again.
        if(!injected) {
            injected = true;
            // Assumes the concrete activity is TestPerformanceActivity2; any other subclass would
            // fail this cast.
            TestPerformanceActivity2Injector injector =  (TestPerformanceActivity2Injector)generatedComponent();
            injector.injectTestPerformanceActivity2(
                    (TestPerformanceActivity2) TypeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ConfigModule.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ComponentManager componentManager() {
        // Double-checked locking; the volatile field makes a manager built by one thread visible
        // to others, and only one is ever created.
        if(componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }
}
