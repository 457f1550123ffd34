/*
 * Base FrameLayout for InteractionPreviewView that performs Hilt member injection as soon as the
 * view is constructed. The view component manager is created lazily on first access. Its generated
 * component is cast to InteractionPreviewViewInjector, which injects this view once.
 */
package com.sysato.virgo.training.interaction;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import unnamed.ComponentHolder;
import unnamed.InteractionPreviewViewInjector;
import unnamed.TypeCasts;

public abstract class Hilt_InteractionPreviewView extends FrameLayout implements ComponentHolder {
    private ViewComponentManager viewComponentManager;
    private boolean injected;

    Hilt_InteractionPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectIfNeeded();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ViewComponentManager componentManager() {
        // Built on first use, so the injection that runs from the constructor can already reach
        // it.
        if (this.viewComponentManager == null) {
            this.viewComponentManager = this.createComponentManager();
        }

        return this.viewComponentManager;
    }

    protected ViewComponentManager createComponentManager() {
        // The false argument builds the component without fragment bindings.
        return new ViewComponentManager(this, false);
    }

    protected void injectIfNeeded() {
        // The flag is set before injecting, so later calls, including from subclasses, do nothing.
        if (!this.injected) {
            this.injected = true;
            ((InteractionPreviewViewInjector)this.generatedComponent()).injectInteractionPreviewView(
                    TypeCasts.<InteractionPreviewView>unsafeCast(this));
        }
    }
}
