/*
 * Lottie view that builds on the guarded loader in SafeLottieAnimationView. Each constructor
 * installs a TextDelegate, so text layers can be replaced by key, and a font asset delegate taken
 * from DefaultFontProvider's shared instance. setText relies on the delegate that every
 * constructor creates.
 */
package com.sysato.taurus_base.widget;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.DefaultFontProvider;
import com.airbnb.lottie.TextDelegate;

public class DefaultFontLottieAnimationView extends SafeLottieAnimationView {

    private TextDelegate textDelegate;

    public DefaultFontLottieAnimationView(final Context context) {
        super(context);
        setTextDelegate();
        setFontAssetDelegate();
    }

    private void setFontAssetDelegate() {
        setFontAssetDelegate(DefaultFontProvider.getInstance());
    }

    private void setTextDelegate() {
        textDelegate = new TextDelegate(this);
        setTextDelegate(textDelegate);
    }

    /**
     * Maps layer text k to v through the shared delegate, which asks this view to redraw with the
     * new text.
     */
    public void setText(String k, String v) {
        textDelegate.setText(k, v);
    }


    public DefaultFontLottieAnimationView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setTextDelegate();
        setFontAssetDelegate();
    }

    public DefaultFontLottieAnimationView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextDelegate();
        setFontAssetDelegate();
    }
}
