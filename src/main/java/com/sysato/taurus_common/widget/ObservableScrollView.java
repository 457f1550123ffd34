/*
 * A ScrollView that passes each change of scroll offset to at most one registered listener,
 * handing on the new and previous horizontal and vertical offsets unchanged.
 */
package com.sysato.taurus_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

    public OnObservableScrollViewListener observableScrollViewListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, scrolling still works and nothing is reported; super runs before
        // the callback.
        if (observableScrollViewListener != null) {
            observableScrollViewListener.onObservableScrollViewListener(l, t, oldl, oldt);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setOnObservableScrollViewListener(
            OnObservableScrollViewListener observableScrollViewListener) {
        this.observableScrollViewListener = observableScrollViewListener;
    }

    public interface OnObservableScrollViewListener {
        void onObservableScrollViewListener(int l, int t, int oldl, int oldt);
    }

}
