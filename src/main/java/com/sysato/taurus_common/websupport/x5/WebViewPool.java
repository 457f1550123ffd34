/*
 * Keeps a singleton pool of X5WebView instances so pages can reuse preloaded views. init fills the
 * static available list with maxSize views, and getWebView takes the first one or builds a new
 * view when none is left. removeWebView resets a view and returns it to the pool, or destroys it
 * when the pool is full. getWebView and removeWebView change both lists and currentSize under the
 * same lock.
 */
package com.sysato.taurus_common.websupport.x5;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppContext;

public class WebViewPool {
    private static volatile WebViewPool instance = null;
    private static List<X5WebView> available = new ArrayList<X5WebView>();
    private static List<X5WebView> inUse = new ArrayList<X5WebView>();
    private static final byte[] lock = new byte[0];
    /**
     * Number of views handed out and not yet returned; it rises in getWebView and falls in
     * removeWebView.
     */
    private int currentSize = 0;
    /**
     * Caps the available views kept for reuse and sets how many init creates; views in use are not
     * limited by it.
     */
    private static int maxSize = 3;
    private WeakReference<ViewGroup> viewGroup = null;
    private WeakReference<X5WebView> webView = null;

    /**
     * Replaces the static lists with copies holding the same views, so views added by init
     * beforehand stay available.
     */
    private WebViewPool() {
        available = new ArrayList<X5WebView>(available);
        inUse = new ArrayList<X5WebView>(inUse);
    }

    public static WebViewPool getInstance() {
        if (instance == null) {
            synchronized (WebViewPool.class) {
                if (instance == null) {
                    instance = new WebViewPool();
                }
            }
        }
        return instance;
    }

    public static void init() {
        for(int i = 0; i < maxSize; i++) {

            LinearLayout.LayoutParams params;
            X5WebView webView = new X5WebView(AppContext.getContext());
            params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            webView.setLayoutParams(params);
            available.add(webView);
        }
    }


    public X5WebView getWebView() {
        X5WebView webView = null;
        synchronized (lock) {
            if (available.size() > 0) {
                webView = available.get(0);
                available.remove(0);
                // Returned views were paused in removeWebView, so they are resumed before reuse.
                webView.onResume();
                currentSize++;
                inUse.add(webView);
            } else {
                webView = new X5WebView(AppContext.getContext());
                inUse.add(webView);
                currentSize++;
            }
            LinearLayout.LayoutParams params;
            params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Layout params are reset to fill the parent for both reused and new views.
            webView.setLayoutParams(params);
            return webView;
        }
    }

    public void removeWebView(X5WebView webView) {
        // Loading is stopped, clients detached and history cleared before pooling, so the next
        // user starts with a cleared view.
        webView.stopLoading();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.clearHistory();
        webView.onPause();
        synchronized (lock){
            inUse.remove(webView);
            if(available.size() < maxSize){
                available.add(webView);
            } else {
                webView.destroy();
            }
            currentSize--;
        }
    }

    public void setMaxPoolSize(int inMaxSize){
        synchronized (lock){
            maxSize = inMaxSize;
        }
    }

    /**
     * Detaches the view from its parent before resetting and pooling it.
     */
    public void removeWebView(ViewGroup group, X5WebView tempWebView) {
        viewGroup = new WeakReference<>(group);
        webView = new WeakReference<>(tempWebView);
        viewGroup.get().removeView(webView.get());
        removeWebView(webView.get());
    }
}
