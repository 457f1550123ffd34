/*
 * Passes each scroll position change of a NestedScrollView on to one optional listener, after the
 * superclass has handled it, with the new and previous horizontal and vertical offsets.
 */
package com.sysato.taurus_common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class ObservableNestedScrollView extends NestedScrollView {

    private ObservableScrollListener listener;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onObservableScrollViewListener(l, t, oldl, oldt);
        }
    }

    /**
     * Only one listener is kept: a new call replaces it, and null stops the callbacks.
     */
    public void setOnObservableScrollViewListener(ObservableScrollListener listener) {
        this.listener = listener;
    }

    public interface ObservableScrollListener {
        void onObservableScrollViewListener(int l, int t, int oldl, int oldt);

    }

    public ObservableNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public ObservableNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
