package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout course_result_share, written as the data-binding compiler writes it for a layout
 * whose views are bound by id; the variables are held for the code that reads them.
 */
public class CourseResultShareBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.encouraging_words, 1);
        sViewsWithIds.put(R.id.share_view, 2);
        sViewsWithIds.put(R.id.taurus_share_view, 3);
        sViewsWithIds.put(R.id.tl_tab_layout, 4);
        sViewsWithIds.put(R.id.vp_container, 5);
    }

    @NonNull
    public final android.widget.TextView encouragingWords;
    @NonNull
    public final android.widget.LinearLayout shareView;
    @NonNull
    public final com.jalderen.taurus_share.TaurusShareView taurusShareView;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tlTabLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpContainer;
    @Nullable
    protected unnamed.CourseSummaryViewModel mViewModel;

    private long mDirtyFlags = -1;

    public CourseResultShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CourseResultShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.encouragingWords = (android.widget.TextView) bindings[1];
        this.shareView = (android.widget.LinearLayout) bindings[2];
        this.taurusShareView = (com.jalderen.taurus_share.TaurusShareView) bindings[3];
        this.tlTabLayout = (com.google.android.material.tabs.TabLayout) bindings[4];
        this.vpContainer = (androidx.viewpager2.widget.ViewPager2) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static CourseResultShareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.course_result_share, root, attachToRoot);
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
        if (BR.viewModel == variableId) {
            setViewModel((unnamed.CourseSummaryViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable unnamed.CourseSummaryViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public unnamed.CourseSummaryViewModel getViewModel() {
        return mViewModel;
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
