package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout layout_course_summary_dance_item, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that VerseInfoBinding sets.
 */
public abstract class VerseInfoBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView rankText;

    @NonNull
    public final android.widget.TextView scoreText;

    @NonNull
    public final android.view.View vLine;

    @NonNull
    public final android.widget.TextView verseNameText;

    @Nullable
    protected com.sysato.taurus.entity.StadiumModule.VerseInfo mItem;

    public abstract void setItem(@Nullable com.sysato.taurus.entity.StadiumModule.VerseInfo item);

    protected VerseInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView rankText
        , android.widget.TextView scoreText
        , android.widget.TextView verseNameText
        , android.view.View vLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rankText = rankText;
        this.scoreText = scoreText;
        this.verseNameText = verseNameText;
        this.vLine = vLine;
    }

    @NonNull
    public static VerseInfoBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VerseInfoBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VerseInfoBindingBase>inflateInternal(inflater, R.layout.layout_course_summary_dance_item, root, attachToRoot, component);
    }

    @NonNull
    public static VerseInfoBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VerseInfoBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VerseInfoBindingBase>inflateInternal(inflater, R.layout.layout_course_summary_dance_item, null, false, component);
    }

    public static VerseInfoBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VerseInfoBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (VerseInfoBindingBase)bind(component, view, R.layout.layout_course_summary_dance_item);
    }

}
