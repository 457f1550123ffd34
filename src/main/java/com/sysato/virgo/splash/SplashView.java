package com.sysato.virgo.splash;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.sysato.virgo.training2.PageView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import unnamed.ComponentHolder;
import unnamed.ISplashView;
import unnamed.SplashViewInjector;

/**
 * The welcome (splash) page of the training activity. What it shows comes from the injected
 * ISplashView; this page puts that content in itself and shows or hides it.
 */
public class SplashView extends PageView implements ComponentHolder {
    public ISplashView mSplashImpl;

    private ViewComponentManager viewComponentManager;
    private boolean injected;
    private View content;

    public SplashView(Context context) {
        super(context);
        inject();
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    @Override
    public final ViewComponentManager componentManager() {
        if (viewComponentManager == null) {
            viewComponentManager = new ViewComponentManager(this, false);
        }
        return viewComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    private void inject() {
        if (!injected && !isInEditMode()) {
            injected = true;
            ((SplashViewInjector) generatedComponent()).injectSplashView(this);
        }
    }

    /**
     * Shows the welcome page; a call with no bundle keeps the page's extra flag on.
     */
    public void show(boolean showWelcome, String from) {
        show(showWelcome, from, null, true);
    }

    public void show(boolean showWelcome, String from, Bundle bundle, boolean extra) {
        exited = false;
        if (content == null && mSplashImpl != null) {
            content = mSplashImpl.getView(getContext());
            if (content != null) {
                addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        setVisibility(VISIBLE);
        if (mSplashImpl != null) {
            mSplashImpl.setVisible(VISIBLE);
            mSplashImpl.show(showWelcome, from, bundle, extra);
        }
    }

    public void exit() {
        exit("exit");
    }

    @Override
    public void exit(String reason) {
        super.exit(reason);
        setVisibility(GONE);
        if (mSplashImpl != null) {
            mSplashImpl.setVisible(GONE);
            mSplashImpl.exit();
        }
    }

    @Override
    public void onResume() {
        if (mSplashImpl != null) {
            mSplashImpl.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mSplashImpl != null) {
            mSplashImpl.onPause();
        }
    }
}
