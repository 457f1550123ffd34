package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout course_detail_comment_tab, written as the data-binding compiler writes it for a layout
 * whose views are bound by id; the variables are held for the code that reads them.
 */
public class CourseDetailCommentTabBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.course_comment_tab, 1);
        sViewsWithIds.put(R.id.course_detail_tab, 2);
        sViewsWithIds.put(R.id.course_rank_tab, 3);
        sViewsWithIds.put(R.id.course_tab_btn_comment, 4);
        sViewsWithIds.put(R.id.course_tab_btn_leader, 5);
        sViewsWithIds.put(R.id.course_tab_btn_rank, 6);
        sViewsWithIds.put(R.id.course_tab_divider_line_comment, 7);
        sViewsWithIds.put(R.id.course_tab_divider_line_leader, 8);
        sViewsWithIds.put(R.id.course_tab_divider_line_rank, 9);
    }

    @NonNull
    public final android.widget.LinearLayout courseCommentTab;
    @NonNull
    public final android.widget.LinearLayout courseDetailTab;
    @NonNull
    public final android.widget.LinearLayout courseRankTab;
    @NonNull
    public final android.widget.TextView courseTabBtnComment;
    @NonNull
    public final android.widget.TextView courseTabBtnLeader;
    @NonNull
    public final android.widget.TextView courseTabBtnRank;
    @NonNull
    public final android.view.View courseTabDividerLineComment;
    @NonNull
    public final android.view.View courseTabDividerLineLeader;
    @NonNull
    public final android.view.View courseTabDividerLineRank;
    @Nullable
    protected com.sysato.taurus.ui.course.view.CourseDetailCommentTabView mTabView;

    private long mDirtyFlags = -1;

    public CourseDetailCommentTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CourseDetailCommentTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.courseCommentTab = (android.widget.LinearLayout) bindings[1];
        this.courseDetailTab = (android.widget.LinearLayout) bindings[2];
        this.courseRankTab = (android.widget.LinearLayout) bindings[3];
        this.courseTabBtnComment = (android.widget.TextView) bindings[4];
        this.courseTabBtnLeader = (android.widget.TextView) bindings[5];
        this.courseTabBtnRank = (android.widget.TextView) bindings[6];
        this.courseTabDividerLineComment = (android.view.View) bindings[7];
        this.courseTabDividerLineLeader = (android.view.View) bindings[8];
        this.courseTabDividerLineRank = (android.view.View) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static CourseDetailCommentTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.course_detail_comment_tab, root, attachToRoot);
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
        if (BR.tabView == variableId) {
            setTabView((com.sysato.taurus.ui.course.view.CourseDetailCommentTabView) variable);
            return true;
        }
        return false;
    }

    public void setTabView(@Nullable com.sysato.taurus.ui.course.view.CourseDetailCommentTabView tabView) {
        this.mTabView = tabView;
    }

    @Nullable
    public com.sysato.taurus.ui.course.view.CourseDetailCommentTabView getTabView() {
        return mTabView;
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
