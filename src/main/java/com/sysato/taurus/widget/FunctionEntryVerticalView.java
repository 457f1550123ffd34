package com.sysato.taurus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Entry of the personal page that stacks its children vertically; the page binds only its click
 * listener.
 */
public class FunctionEntryVerticalView extends LinearLayout {

    public FunctionEntryVerticalView(Context context) {
        this(context, null);
    }

    public FunctionEntryVerticalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FunctionEntryVerticalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
    }
}
