/*
 * A frame layout that can take focus and reports every key event passing through it to one
 * listener stored by setOnKeyListener. The listener runs before normal dispatch, and its return
 * value is ignored, so it observes keys without consuming them.
 */
package com.sysato.virgo.training.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

public class KeyListenerFrameLayout extends FrameLayout {

    public KeyListenerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setEnabled(true);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (keyListener != null) {
            // Both key-down and key-up events reach the listener.
            keyListener.onKey(KeyListenerFrameLayout.this, event.getKeyCode(), event);
        }
        return super.dispatchKeyEvent(event);
    }

    private OnKeyListener keyListener;

    @Override
    public void setOnKeyListener(OnKeyListener l) {
        this.keyListener = l;
    }
}
