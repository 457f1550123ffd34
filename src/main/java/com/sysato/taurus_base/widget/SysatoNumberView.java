package com.sysato.taurus_base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.sysato.taurus_base.R;

/**
 * Text view that always shows its text in the sysato_new font resource, whatever typeface the XML
 * attributes set.
 */
public class SysatoNumberView extends AppCompatTextView {
    public SysatoNumberView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Runs after super so the font replaces any typeface applied from attributes.
     */
    private void init(Context context) {
        setTypeface(ResourcesCompat.getFont(context, R.font.sysato_new));
    }

    public SysatoNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SysatoNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
