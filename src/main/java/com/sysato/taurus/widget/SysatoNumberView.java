/*
 * TextView that draws its text in the bundled font/sysato_number.otf typeface, applied from every
 * constructor.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 改变字体
 */
public class SysatoNumberView extends TextView {
    public SysatoNumberView(Context context) {
        super(context);
        init(context);
    }

    public SysatoNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SysatoNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SysatoNumberView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context){
        // The typeface is loaded from assets again for each view instance. If the asset is
        // missing, Typeface.createFromAsset throws, and the view cannot be constructed.
        setTypeface(Typeface.createFromAsset(context.getAssets(),"font/sysato_number.otf"));
    }
}
