package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_course_game_play, written as the data-binding compiler writes it,
 * with the views that the code using this binding reaches and the variable it is given.
 */
public class CourseGamePlayBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_exit, 2);
        sViewsWithIds.put(R.id.layout_tips, 3);
        sViewsWithIds.put(R.id.layout_title, 4);
        sViewsWithIds.put(R.id.tv_reconnect_virgo, 5);
        sViewsWithIds.put(R.id.v_control, 6);
        sViewsWithIds.put(R.id.view_connect_error, 7);
    }

    @NonNull
    public final android.widget.ImageView ivExit;

    @NonNull
    public final unnamed.GameTipsView layoutTips;

    @NonNull
    public final unnamed.GameTitleView layoutTitle;

    @NonNull
    public final android.widget.TextView tvReconnectVirgo;

    @NonNull
    public final com.sysato.taurus.widget.ControllerView vControl;

    @NonNull
    public final android.view.View viewConnectError;

    @Bindable
    protected com.sysato.taurus.ui.course.viewModel.CourseGamePlayModel mViewModel;
    @Bindable
    protected com.sysato.taurus.entity.NewCourseDetailInfo mCourseDetail;

    private long mDirtyFlags = -1;

    public CourseGamePlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CourseGamePlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivExit = (android.widget.ImageView) bindings[2];
        this.layoutTips = (unnamed.GameTipsView) bindings[3];
        this.layoutTitle = (unnamed.GameTitleView) bindings[4];
        this.tvReconnectVirgo = (android.widget.TextView) bindings[5];
        this.vControl = (com.sysato.taurus.widget.ControllerView) bindings[6];
        this.viewConnectError = (android.view.View) bindings[7];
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
            setViewModel((com.sysato.taurus.ui.course.viewModel.CourseGamePlayModel) variable);
        }
        else if (BR.courseDetail == variableId) {
            setCourseDetail((com.sysato.taurus.entity.NewCourseDetailInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.sysato.taurus.ui.course.viewModel.CourseGamePlayModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Nullable
    public com.sysato.taurus.ui.course.viewModel.CourseGamePlayModel getViewModel() {
        return mViewModel;
    }

    public void setCourseDetail(@Nullable com.sysato.taurus.entity.NewCourseDetailInfo CourseDetail) {
        this.mCourseDetail = CourseDetail;
    }

    @Nullable
    public com.sysato.taurus.entity.NewCourseDetailInfo getCourseDetail() {
        return mCourseDetail;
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
