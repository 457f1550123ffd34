// Stand-in for XPopup (com.lxj.xpopup), which Maven Central does not serve: a popup shown as an overlay on the activity's window:
// a dimmed full-window layer holding the popup's container, closed by back, by a touch outside or by dismiss().
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;
import com.lxj.xpopup.animator.TranslateAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    /** The dialog window holding the popup; this stand-in shows popups on the activity's own window, so it stays null. */
    public Dialog dialog;
    protected PopupAnimator popupContentAnimator;
    private boolean created;
    private boolean showing;
    private boolean animationStarted;

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
        setClickable(true);
    }

    /** The container that holds the popup's own layout; each kind of popup gives its own. */
    protected abstract ViewGroup createPopupContainer();

    /** Puts the popup's layout (getImplLayoutId) into its container. */
    protected void addInnerContent() {
        if (getImplLayoutId() != 0) {
            ViewGroup container = (ViewGroup) getPopupContentView();
            container.addView(LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, false));
        }
    }

    protected int getImplLayoutId() {
        return 0;
    }

    public View getPopupContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    public View getPopupImplView() {
        View content = getPopupContentView();
        return content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0
                ? ((ViewGroup) content).getChildAt(0) : content;
    }

    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    protected int getPopupWidth() {
        return popupInfo == null ? 0 : popupInfo.popupWidth;
    }

    protected int getPopupHeight() {
        return popupInfo == null ? 0 : popupInfo.popupHeight;
    }

    public int getAnimationDuration() {
        return popupInfo == null || popupInfo.animationDuration < 0 ? 300 : popupInfo.animationDuration;
    }

    /** Sizes and places the content before it is shown. */
    protected void initPopupContent() {
        View content = getPopupContentView();
        ViewGroup.LayoutParams params = content.getLayoutParams();
        if (getPopupWidth() > 0) {
            params.width = getPopupWidth();
        }
        if (getPopupHeight() > 0) {
            params.height = getPopupHeight();
        }
        content.setLayoutParams(params);
    }

    protected void onCreate() {
    }

    protected void beforeShow() {
    }

    protected void onShow() {
    }

    protected void beforeDismiss() {
    }

    protected void onDismiss() {
    }

    /** Called once a popup made with isDestroyOnDismiss has been removed and cleared. */
    protected void onDestroy() {
    }

    /** Called with the soft keyboard's height each time it changes while the popup shows; 0 once it closes. */
    protected void onKeyboardHeightChange(int height) {
    }

    private int keyboardHeight;
    private final ViewTreeObserver.OnGlobalLayoutListener keyboardListener = () -> {
        Rect visible = new Rect();
        getWindowVisibleDisplayFrame(visible);
        int height = Math.max(0, getRootView().getHeight() - visible.bottom);
        if (height != keyboardHeight) {
            keyboardHeight = height;
            onKeyboardHeightChange(height);
        }
    };

    protected PopupAnimator getPopupAnimator() {
        PopupAnimation animation = popupInfo == null ? null : popupInfo.popupAnimation;
        if (animation == null) {
            return null;
        }
        if (animation == PopupAnimation.ScaleAlphaFromCenter) {
            return new ScaleAlphaAnimator(getPopupContentView(), getAnimationDuration(), animation);
        }
        return new TranslateAnimator(getPopupContentView(), getAnimationDuration(), animation);
    }

    protected void initAndStartAnimation() {
        if (animationStarted) {
            return;
        }
        animationStarted = true;
        popupContentAnimator = getPopupAnimator();
        if (popupContentAnimator != null) {
            popupContentAnimator.initAnimator();
            popupContentAnimator.animateShow();
        }
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (showing || activity == null || activity.isFinishing()) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (!created) {
            created = true;
            addView(createPopupContainer());
            addInnerContent();
            onCreate();
            if (callback != null) {
                callback.onCreated(this);
            }
        }
        setBackgroundColor(Boolean.FALSE.equals(popupInfo.hasShadowBg) ? Color.TRANSPARENT : 0x7F000000);
        if (getParent() == null) {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                    new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        showing = true;
        animationStarted = false;
        getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
        beforeShow();
        if (callback != null) {
            callback.beforeShow(this);
        }
        initPopupContent();
        post(() -> {
            if (!showing) {
                return;
            }
            initAndStartAnimation();
            requestFocus();
            onShow();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onShow(this);
            }
        });
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        beforeDismiss();
        final XPopupCallback callback = popupInfo == null ? null : popupInfo.xPopupCallback;
        if (callback != null) {
            callback.beforeDismiss(this);
        }
        Runnable remove = () -> {
            getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
            ViewParent parent = getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(this);
            }
            onDismiss();
            if (afterDismiss != null) {
                Runnable after = afterDismiss;
                afterDismiss = null;
                after.run();
            }
            if (callback != null) {
                callback.onDismiss(this);
            }
            if (popupInfo != null && popupInfo.isDestroyOnDismiss) {
                removeAllViews();
                created = false;
                onDestroy();
            }
        };
        if (popupContentAnimator != null) {
            popupContentAnimator.animateDismiss();
            postDelayed(remove, getAnimationDuration());
        } else {
            remove.run();
        }
    }

    private Runnable afterDismiss;

    /** Dismisses the popup and runs after once it has been removed. */
    public void dismissWith(Runnable after) {
        afterDismiss = after;
        dismiss();
    }

    public void delayDismiss(long delay) {
        postDelayed(this::dismiss, delay);
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    /** Back and outside touches close the popup; subclasses may hide the keyboard first instead. */
    protected void dismissOrHideSoftInput() {
        dismiss();
    }

    private boolean handleBackPress() {
        if (popupInfo != null && popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(this)) {
            return true;
        }
        if (popupInfo == null || !Boolean.FALSE.equals(popupInfo.dismissOnBackPressed)) {
            dismissOrHideSoftInput();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return event.getAction() != KeyEvent.ACTION_UP || handleBackPress();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && showing) {
            View content = getPopupContentView();
            Rect rect = new Rect();
            if (content != null) {
                content.getGlobalVisibleRect(rect);
            }
            boolean outside = !rect.contains((int) event.getRawX(), (int) event.getRawY());
            if (outside && (popupInfo == null || !Boolean.FALSE.equals(popupInfo.dismissOnTouchOutside))) {
                dismissOrHideSoftInput();
            }
        }
        return true;
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
