package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout course_download, written as the data-binding compiler writes it for a layout
 * whose views are bound by id.
 */
public class CourseDownloadBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.course_download_completed, 1);
        sViewsWithIds.put(R.id.course_download_lottie, 2);
        sViewsWithIds.put(R.id.course_download_normal, 3);
    }

    @NonNull
    public final android.view.View courseDownloadCompleted;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView courseDownloadLottie;
    @NonNull
    public final android.view.View courseDownloadNormal;

    private long mDirtyFlags = -1;

    public CourseDownloadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CourseDownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.courseDownloadCompleted = (android.view.View) bindings[1];
        this.courseDownloadLottie = (com.airbnb.lottie.LottieAnimationView) bindings[2];
        this.courseDownloadNormal = (android.view.View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static CourseDownloadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.course_download, root, attachToRoot);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
