package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout fragment_coach_homepage, written as the data-binding compiler writes it,
 * with the views that CoachHomepageFragment reaches.
 */
public class FragmentCoachHomepageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_bar, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.gender_icon, 3);
        sViewsWithIds.put(R.id.info_tab, 4);
        sViewsWithIds.put(R.id.course_tab, 5);
        sViewsWithIds.put(R.id.banner, 6);
        sViewsWithIds.put(R.id.name_text, 7);
        sViewsWithIds.put(R.id.name_overflow_view, 8);
        sViewsWithIds.put(R.id.info_tab_indicator, 9);
        sViewsWithIds.put(R.id.course_tab_indicator, 10);
        sViewsWithIds.put(R.id.follow_button, 11);
        sViewsWithIds.put(R.id.scroll_view, 12);
        sViewsWithIds.put(R.id.top_bar, 13);
    }

    @NonNull
    public final android.view.View tabBar;

    @NonNull
    public final com.sysato.taurus.widget.FixedHightViewPager viewPager;

    @NonNull
    public final android.widget.ImageView genderIcon;

    @NonNull
    public final android.widget.TextView infoTab;

    @NonNull
    public final android.widget.TextView courseTab;

    @NonNull
    public final com.youth.banner.Banner banner;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.view.View nameOverflowView;

    @NonNull
    public final android.view.View infoTabIndicator;

    @NonNull
    public final android.view.View courseTabIndicator;

    @NonNull
    public final android.widget.TextView followButton;

    @NonNull
    public final com.sysato.taurus_common.widget.ObservableScrollView scrollView;

    @NonNull
    public final android.view.View topBar;

    @Nullable
    protected java.lang.Boolean mIsMine;

    @Nullable
    protected com.sysato.taurus.entity.UserPageInfo mMProfile;

    private long mDirtyFlags = -1;

    public FragmentCoachHomepageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentCoachHomepageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tabBar = (android.view.View) bindings[1];
        this.viewPager = (com.sysato.taurus.widget.FixedHightViewPager) bindings[2];
        this.genderIcon = (android.widget.ImageView) bindings[3];
        this.infoTab = (android.widget.TextView) bindings[4];
        this.courseTab = (android.widget.TextView) bindings[5];
        this.banner = (com.youth.banner.Banner) bindings[6];
        this.nameText = (android.widget.TextView) bindings[7];
        this.nameOverflowView = (android.view.View) bindings[8];
        this.infoTabIndicator = (android.view.View) bindings[9];
        this.courseTabIndicator = (android.view.View) bindings[10];
        this.followButton = (android.widget.TextView) bindings[11];
        this.scrollView = (com.sysato.taurus_common.widget.ObservableScrollView) bindings[12];
        this.topBar = (android.view.View) bindings[13];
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
        return false;
    }

    public void setIsMine(@Nullable java.lang.Boolean isMine) {
        this.mIsMine = isMine;
    }

    public void setMProfile(@Nullable com.sysato.taurus.entity.UserPageInfo mProfile) {
        this.mMProfile = mProfile;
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
