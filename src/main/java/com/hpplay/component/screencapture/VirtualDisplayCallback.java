/*
 * Listens for VirtualDisplay pause, resume and stop events on behalf of a ScreenController. Pause
 * sets the controller's mLockScreen flag and resume clears it; the controller is reached through a
 * weak reference. On stop, reflection nulls the callback stored inside the display's token
 * delegate, and then the display reference is dropped. setVirtualDisplay has to be called
 * beforehand so that this clearing has a target.
 */
package com.hpplay.component.screencapture;

import android.annotation.SuppressLint;
import android.hardware.display.VirtualDisplay;

import com.hpplay.component.common.utils.CLog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

@SuppressLint("NewApi")
public class VirtualDisplayCallback extends VirtualDisplay.Callback {
    private static final String TAG = "VirtualDisplayCallback";
    private VirtualDisplay mVirtualDisplay;
    /**
     * Weak, so the callback registered with the display does not keep the controller alive; once
     * the reference is cleared, each callback logs and returns.
     */
    private WeakReference<ScreenController> mReference;
    public boolean isStarEncoder = false;

    public VirtualDisplayCallback(ScreenController ks) {
        mReference = new WeakReference<>(ks);
    }

    /**
     * clear the callback of mVirtualDisplay
     */
    private void clearVdCallback(Object displayTmp) {
        // Walks the private fields mToken, then mDelegate, then mCallback; a missing field or a
        // null displayTmp throws, and the exception is logged, leaving the callback in place.
        try {
            Object mToken;
            Field mTokenField = displayTmp.getClass().getDeclaredField("mToken");
            if (mTokenField != null) {
                mTokenField.setAccessible(true);
                mToken = mTokenField.get(displayTmp);
            } else {
                return;
            }
            if (mToken != null) {
                Field mDelegateField = mToken.getClass().getDeclaredField("mDelegate");
                mDelegateField.setAccessible(true);
                Object mDelegate = mDelegateField.get(mToken);
                if (mDelegate != null) {
                    Field mCallbackField = mDelegate.getClass().getDeclaredField("mCallback");
                    mCallbackField.setAccessible(true);
                    mCallbackField.set(mDelegate, null);
                    CLog.i(TAG, "clear the VirtualDisplay success ");
                }
            }
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
    }

    @Override
    public void onPaused() {
        if (mReference == null) {
            CLog.i(TAG, "onPaused mReference is null");
            return;
        }
        ScreenController screenCast = mReference.get();
        if (screenCast == null) {
            CLog.i(TAG, "onPaused screenCast is null");
            return;
        }
        CLog.i(TAG, "VirtualDisplayCallback onPaused");
        screenCast.mLockScreen = true;
    }

    @Override
    public void onResumed() {
        if (mReference == null) {
            CLog.i(TAG, "onResumed mReference is null");
            return;
        }
        ScreenController screenCast = mReference.get();
        if (screenCast == null) {
            CLog.i(TAG, "onResumed screenCast is null");
            return;
        }
        CLog.i(TAG, "onResumed  ");
        // Resume only clears the lock flag and never sets it.
        if (screenCast.mLockScreen) {
            screenCast.mLockScreen = false;
        }
    }

    @Override
    public void onStopped() {
        CLog.i(TAG, "VirtualDisplayCallback onStop");
        clearVdCallback(mVirtualDisplay);
        // Dropped after clearing; a second onStopped then passes null, which only ends in a logged
        // exception.
        mVirtualDisplay = null;
    }

    public void setVirtualDisplay(VirtualDisplay display) {
        mVirtualDisplay = display;
    }
}
