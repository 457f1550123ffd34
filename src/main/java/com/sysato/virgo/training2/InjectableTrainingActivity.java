package com.sysato.virgo.training2;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.sysato.virgo.base.BaseActivity;

import unnamed.ActivityInjectorManager;
import unnamed.ComponentHolder;
import unnamed.ConfigModule;
import unnamed.ContextAvailableListener;
import unnamed.TrainingActivityInjector;
import unnamed.TypeCasts;

/**
 * Base activity that injects its members once a context is available, so injection happens before
 * the activity uses its fields.
 */
abstract class InjectableTrainingActivity extends BaseActivity implements ComponentHolder {
    private volatile ActivityInjectorManager componentManagerInstance;

    private final Object componentLock = new Object();

    private boolean injected = false;

    InjectableTrainingActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new ContextAvailableListener() {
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
        // View models of this activity are built through the configured factory, which wraps the
        // default one.
        return ConfigModule.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the volatile field plus the lock ensure only one manager is created
     * even with concurrent callers.
     */
    @Override
    public final ActivityInjectorManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    protected ActivityInjectorManager createComponentManager() {
        return new ActivityInjectorManager(this);
    }

    /**
     * The flag keeps injection to at most one call even if context becomes available more than
     * once.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((TrainingActivityInjector) generatedComponent()).injectTrainingActivity((TrainingActivity) TypeCasts.unsafeCast(this));
        }
    }

}
