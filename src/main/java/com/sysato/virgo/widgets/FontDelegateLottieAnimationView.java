/*
 * Lottie view that supplies fonts through DefaultFontProvider and logs composition failures
 * through LogUtil. Image assets are resolved either from inline base64 data URIs or from drawable
 * resources named after the asset file. The view remembers the last asset name or raw-resource
 * key, so with reloadIfSame off a repeated setAnimation with the same source is skipped.
 * cancelAnimation and reset forget that name, so the next call loads again. In edit mode init does
 * nothing.
 */
package com.sysato.virgo.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.TextDelegate;
import com.airbnb.lottie.utils.Utils;
import com.sysato.virgo.view.R;

import unnamed.DefaultFontProvider;
import unnamed.LogUtil;

public class FontDelegateLottieAnimationView extends LottieAnimationView {

    private String animationName;
    /**
     * Defaults to true and is then overwritten from the reloadIfSame XML attribute in init.
     */
    private boolean reloadIfSame = true;
    private TextDelegate textDelegate;

    public FontDelegateLottieAnimationView(Context context) {
        super(context);
        // With null attrs, obtainStyledAttributes yields the attribute defaults.
        init(null);
    }

    private void init(AttributeSet attrs) {
        if (isInEditMode())
            return;
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.VirgoLottie);
        setReloadIfSame(a.getBoolean(R.styleable.VirgoLottie_reloadIfSame, true));
        a.recycle();
        setFontAssetDelegate();
        setImageAssetDelegate();
        // Load and parse failures are only logged, told apart by Utils.isNetworkException.
        setFailureListener(new LottieListener<Throwable>() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onResult(Throwable result) {
                if (Utils.isNetworkException(result)) {
                    LogUtil.e("LottieAnimationView", "Unable to load composition.", result);
                } else {
                    LogUtil.e("LottieAnimationView", "Unable to parse composition.", result);
                }
            }
        });
    }

    private void setFontAssetDelegate() {
        setFontAssetDelegate(DefaultFontProvider.getInstance());
    }

    private void setImageAssetDelegate() {
        // The delegate returns a Bitmap for the asset, or null when no drawable matches.
        setImageAssetDelegate(asset -> {
            String url = asset.getFileName();
            // The part before the first comma is not checked; everything after it is decoded as
            // base64. A data URI with no comma falls through to the resource lookup below.
            if (url.startsWith("data:image/")) {
                int index = url.indexOf(",");
                if (index > 0) {
                    byte[] data = Base64.decode(url.substring(index + 1), Base64.DEFAULT);
                    return BitmapFactory.decodeByteArray(data, 0, data.length);
                }
            }
            // The extension is cut at the last dot, so "img_0.png" is looked up as drawable
            // "img_0"; a name with no dot is used whole.
            int index = url.lastIndexOf(".");
            String name = index >= 0 ? url.substring(0, index) : url;
            int id = getContext().getResources().getIdentifier(name, "drawable", getContext().getPackageName());
            // getIdentifier returns 0 when no such drawable exists.
            if (id == 0)
                return null;
            return ((BitmapDrawable) getResources().getDrawable(id)).getBitmap();
        });
    }

    @Override
    public void cancelAnimation() {
        super.cancelAnimation();
        animationName = null;
    }

    public void reset() {
        if (getDrawable() instanceof LottieDrawable) {
            animationName = null;
            ((LottieDrawable) getDrawable()).clearComposition();
        }
    }

    @Override
    public void setAnimation(String animationName) {
        // TextUtils.equals treats two nulls as equal.
        if (!reloadIfSame && TextUtils.equals(animationName, this.animationName))
            return;
        this.animationName = animationName;
        super.setAnimation(animationName);
    }

    public void setReloadIfSame(boolean reloadIfSame) {
        this.reloadIfSame = reloadIfSame;
    }

    public void setText(String text, String name) {
        // The delegate is created lazily and stored through the overridden setTextDelegate, so the
        // field and the Lottie view stay in sync.
        if (textDelegate == null)
            setTextDelegate(textDelegate = new TextDelegate(this));
        textDelegate.setText(text, name);
    }

    @Override
    public void setTextDelegate(TextDelegate textDelegate) {
        this.textDelegate = textDelegate;
        super.setTextDelegate(textDelegate);
    }

    public FontDelegateLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    @Override
    public void setAnimation(int rawRes) {
        if (isInEditMode())
            return;
        // Raw resources share the name field through a "raw/" key, so an id of 2131755008 becomes
        // "raw/2131755008".
        String animationName = "raw/" + rawRes;
        if (!reloadIfSame && TextUtils.equals(animationName, this.animationName))
            return;
        this.animationName = animationName;
        super.setAnimation(rawRes);
    }

    public FontDelegateLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
}
