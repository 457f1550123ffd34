/*
 * RecyclerView that always measures its height against an AT_MOST spec of Integer.MAX_VALUE >> 2,
 * so it grows to fit all of its content.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 高度按内容全部展开的RecyclerView
 */
public class MostRecycleView extends RecyclerView {

    public MostRecycleView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // MeasureSpec packs the size into 30 bits, so >> 2 gives the largest usable size. The
        // parent's height spec is ignored.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        heightSpec = expandSpec;

        super.onMeasure(widthSpec, heightSpec);
    }

    public MostRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MostRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
