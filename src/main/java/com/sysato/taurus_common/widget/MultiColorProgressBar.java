package com.sysato.taurus_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The bar of a heart-rate interval row (layout item_heart_rate_interval, id progress_bar).
 */
public class MultiColorProgressBar extends View {

    public MultiColorProgressBar(Context context) {
        super(context);
    }

    public MultiColorProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiColorProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
