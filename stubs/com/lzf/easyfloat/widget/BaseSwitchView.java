// Stand-in for EasyFloat (com.lzf.easyfloat), which Maven Central does not serve: the base of a floating window's
// drag target view.
package com.lzf.easyfloat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class BaseSwitchView extends RelativeLayout {
    public BaseSwitchView(Context context) {
        super(context);
    }

    public BaseSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
