package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout layout_course_summary_photo_download, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that CourseSummaryPhotoDownloadBinding sets.
 */
public abstract class CourseSummaryPhotoDownloadBindingBase extends ViewDataBinding {
    @Bindable
    protected com.sysato.taurus.ui.summary.model.item.RoomPhotoItemModel itemModel;

    protected CourseSummaryPhotoDownloadBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItemModel(@Nullable com.sysato.taurus.ui.summary.model.item.RoomPhotoItemModel ItemModel);

    @Nullable
    public com.sysato.taurus.ui.summary.model.item.RoomPhotoItemModel getItemModel() {
        return itemModel;
    }

    @NonNull
    public static CourseSummaryPhotoDownloadBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CourseSummaryPhotoDownloadBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CourseSummaryPhotoDownloadBindingBase>inflateInternal(inflater, R.layout.layout_course_summary_photo_download, root, attachToRoot, component);
    }

    @NonNull
    public static CourseSummaryPhotoDownloadBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CourseSummaryPhotoDownloadBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CourseSummaryPhotoDownloadBindingBase>inflateInternal(inflater, R.layout.layout_course_summary_photo_download, null, false, component);
    }

    public static CourseSummaryPhotoDownloadBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CourseSummaryPhotoDownloadBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (CourseSummaryPhotoDownloadBindingBase)bind(component, view, R.layout.layout_course_summary_photo_download);
    }

}
