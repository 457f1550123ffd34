/*
 * A ConstraintLayout that inflates item_activity_pro into itself and keeps a per-id cache of child
 * view lookups.
 */
package com.sysato.taurus.ui.course.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysato.taurus.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ActivityProView extends ConstraintLayout {
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap();

    public ActivityProView(@NonNull Context context) {
        this(context, null);
    }

    public ActivityProView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Both shorter constructors funnel into the three-argument one, passing -1 as defStyle, so
        // inflation happens exactly once whichever constructor is used.
        this(context, attrs, -1);
    }

    public ActivityProView(@NonNull Context context,
                           @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.item_activity_pro, this);
    }

    /**
     * Returns the cached view for id. On a miss it searches with findViewById and caches the view
     * only when one is found, so an absent id is searched again on every call and returns null.
     */
    @Nullable
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> cache = this._$_findViewCache;
        View view = (View) cache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }
}
