package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout live_course_list, written as the data-binding compiler writes it: the live class list: title bar, date strip and one page per date.
 */
public class LiveCourseListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.date_recycler_view, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTitleBar titleBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView dateRecyclerView;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    @Nullable
    private unnamed.LiveCourseDateViewModel mViewModel;

    private long mDirtyFlags = -1;

    public LiveCourseListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LiveCourseListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleBar = (com.sysato.taurus_common.widget.TaurusTitleBar) bindings[1];
        this.dateRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.viewPager = (androidx.viewpager2.widget.ViewPager2) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((unnamed.LiveCourseDateViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable unnamed.LiveCourseDateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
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
        unnamed.LiveCourseDateViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 0x1L) != 0) {
            this.dateRecyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this.dateRecyclerView.getContext(), androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false));
        }
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.dateRecyclerView,
                    viewModel.getDateItemBind(), viewModel.getDateList(), viewModel.getDateAdapter(), null, null, null);
        }
    }

    @NonNull
    public static LiveCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.live_course_list, root, attachToRoot);
    }

    @NonNull
    public static LiveCourseListBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.live_course_list, null, false);
    }

    @NonNull
    public static LiveCourseListBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
