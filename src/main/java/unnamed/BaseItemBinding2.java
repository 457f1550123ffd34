package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout item_plan_arrangement_course, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that SportRecordBinding sets.
 */
public abstract class BaseItemBinding2 extends ViewDataBinding {
    @NonNull
    public final android.view.View bg;

    @NonNull
    public final android.widget.LinearLayout sportCard;

    @NonNull
    public final android.widget.TextView sportDegree;

    @NonNull
    public final android.widget.ImageView sportDegreeUnit;

    @NonNull
    public final android.widget.TextView sportImage;

    @NonNull
    public final android.widget.LinearLayout sportImage2;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView sportName;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView sportRecord;

    @NonNull
    public final android.widget.ImageView sportRecordUnit;

    @NonNull
    public final android.widget.LinearLayout sportTime;

    @NonNull
    public final android.widget.FrameLayout stopImage;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView stopText;

    protected BaseItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View bg
        , android.widget.FrameLayout stopImage
        , android.widget.ImageView sportRecordUnit
        , android.widget.ImageView sportDegreeUnit
        , android.widget.LinearLayout sportCard
        , android.widget.LinearLayout sportTime
        , android.widget.LinearLayout sportImage2
        , com.sysato.taurus_common.widget.TaurusTextView sportRecord
        , com.sysato.taurus_common.widget.TaurusTextView stopText
        , android.widget.TextView sportImage
        , com.sysato.taurus_common.widget.TaurusTextView sportName
        , android.widget.TextView sportDegree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bg = bg;
        this.stopImage = stopImage;
        this.sportRecordUnit = sportRecordUnit;
        this.sportDegreeUnit = sportDegreeUnit;
        this.sportCard = sportCard;
        this.sportTime = sportTime;
        this.sportImage2 = sportImage2;
        this.sportRecord = sportRecord;
        this.stopText = stopText;
        this.sportImage = sportImage;
        this.sportName = sportName;
        this.sportDegree = sportDegree;
    }

    @NonNull
    public static BaseItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BaseItemBinding2>inflateInternal(inflater, R.layout.item_plan_arrangement_course, root, attachToRoot, component);
    }

    @NonNull
    public static BaseItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BaseItemBinding2>inflateInternal(inflater, R.layout.item_plan_arrangement_course, null, false, component);
    }

    public static BaseItemBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseItemBinding2 bind(@NonNull View view, @Nullable Object component) {
        return (BaseItemBinding2)bind(component, view, R.layout.item_plan_arrangement_course);
    }

}
