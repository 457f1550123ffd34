/*
 * A custom-font text view that passes every text it is given through SpanUtils.monospaceNumber
 * before showing it, keeping the caller's buffer type.
 */
package com.sysato.virgo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.SpanUtils;

public class MonospaceNumberTextView extends CustomFontTextView {
    public MonospaceNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(SpanUtils.monospaceNumber(text), type);
    }
}
