/*
 * Injects the training activity through a lazily built ActivityComponentManager. The constructor
 * does not inject directly. It registers a context-available listener, and that listener later
 * calls injectOnce to cast the generated component and inject this as a TrainingActivity. The
 * component manager is created once under double-checked locking. Default ViewModel creation is
 * routed through the activity factory from DefaultViewModelFactories, which wraps the inherited
 * factory.
 */
package com.sysato.virgo.training2;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.sysato.virgo.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import unnamed.ComponentHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.TrainingActivityInjector;
import unnamed.TypeCasts;

abstract class InjectableTrainingActivity extends BaseActivity implements ComponentHolder {
    /**
     * Volatile so that the unlocked null check in componentManager() sees a fully created manager
     * written by another thread.
     */
    private volatile ActivityComponentManager componentManagerInstance;

    private final Object componentLock = new Object();

    private boolean injected = false;

    InjectableTrainingActivity() {
        // Injection waits for the context callback because the component cannot be built until the
        // activity has a context.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The first check skips the lock once the manager exists. The second check, inside the
        // lock, stops two racing threads from each creating a manager.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectOnce() {
        // Setting the flag before injecting means a re-entrant or repeated callback returns
        // without injecting again.
        if (!injected) {
            injected = true;
            ((TrainingActivityInjector) generatedComponent()).injectTrainingActivity((TrainingActivity) TypeCasts.unsafeCast(this));
        }
    }

}
