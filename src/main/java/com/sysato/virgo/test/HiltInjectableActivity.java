/*
 * Gives an activity Hilt-style field injection. The constructor registers a context-available
 * listener, and when androidx fires it during onCreate the activity injects itself once. The
 * injection uses the component from componentManager(), which builds its manager lazily.
 * generatedComponent() and the default ViewModel factory both go through that same manager, so
 * injection and ViewModels share one activity component.
 */
package com.sysato.virgo.test;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import unnamed.ComponentHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.TestPerformanceActivity2Injector;
import unnamed.TypeCasts;

abstract class HiltInjectableActivity extends FragmentActivity implements ComponentHolder {

    /**
     * Volatile so that the double-checked read in componentManager() sees a fully built manager
     * from any thread.
     */
    private volatile ActivityComponentManager componentManagerInstance;
    private final Object componentLock = new Object();
    /**
     * Guards inject() so that a second context-available callback does not inject the fields
     * twice.
     */
    private boolean injected = false;

    HiltInjectableActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Expects this object to be a TestPerformanceActivity2, since it is cast to that type and
     * passed to the injector method.
     */
    protected void inject() {
        if(!injected) {
            injected = true;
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
        // Wraps the base factory so that Hilt-aware ViewModels can be created, while other
        // ViewModels fall back to super's factory.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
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
