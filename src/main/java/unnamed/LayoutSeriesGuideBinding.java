package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout layout_series_guide, written as the data-binding compiler writes it for a layout
 * whose views are bound by id; the variables are held for the code that reads them.
 */
public class LayoutSeriesGuideBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.series_guide_container, 1);
        sViewsWithIds.put(R.id.series_guide_image, 2);
        sViewsWithIds.put(R.id.series_guide_text, 3);
    }

    @NonNull
    public final com.sysato.taurus.widget.SeriesGuideContainer seriesGuideContainer;
    @NonNull
    public final android.widget.ImageView seriesGuideImage;
    @NonNull
    public final android.widget.TextView seriesGuideText;
    @Nullable
    protected com.sysato.taurus.entity.SeriesGuide mSeriesGuide;

    private long mDirtyFlags = -1;

    public LayoutSeriesGuideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutSeriesGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.seriesGuideContainer = (com.sysato.taurus.widget.SeriesGuideContainer) bindings[1];
        this.seriesGuideImage = (android.widget.ImageView) bindings[2];
        this.seriesGuideText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static LayoutSeriesGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_series_guide, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.seriesGuide == variableId) {
            setSeriesGuide((com.sysato.taurus.entity.SeriesGuide) variable);
            return true;
        }
        return false;
    }

    public void setSeriesGuide(@Nullable com.sysato.taurus.entity.SeriesGuide seriesGuide) {
        this.mSeriesGuide = seriesGuide;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.seriesGuide);
        super.requestRebind();
    }

    @Nullable
    public com.sysato.taurus.entity.SeriesGuide getSeriesGuide() {
        return mSeriesGuide;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sysato.taurus.entity.SeriesGuide seriesGuide = mSeriesGuide;
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(seriesGuideText, seriesGuide != null ? seriesGuide.getGuideText() : null);
            ImageBindingAdapter.showImgUrl(seriesGuideImage, seriesGuide != null ? seriesGuide.getPopupImage() : null, 0, 0, 0.0F, false, android.widget.ImageView.ScaleType.CENTER_CROP);
        }
    }
}
