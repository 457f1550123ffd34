package com.sysato.taurus.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * On/off switch of the settings screens: checked state, enabled state and a check listener come
 * from the platform switch; startAnimate draws the eye to the switch with a short pulse.
 */
public class SwitchButton extends SwitchCompat {
    private static final long PULSE_DURATION = 150L;

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startAnimate() {
        animate().cancel();
        animate().scaleX(1.15f).scaleY(1.15f).setDuration(PULSE_DURATION)
                .withEndAction(() -> animate().scaleX(1f).scaleY(1f).setDuration(PULSE_DURATION).start())
                .start();
    }
}
