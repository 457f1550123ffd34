package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout fragment_tab_home, written as the data-binding compiler writes it,
 * with the views that HomeFragment reaches.
 */
public class FragmentTabHomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_recommend, 1);
        sViewsWithIds.put(R.id.iv_device_flag, 2);
        sViewsWithIds.put(R.id.iv_title_device_flag, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.lottie_connecting, 5);
        sViewsWithIds.put(R.id.collections_content, 6);
        sViewsWithIds.put(R.id.layout_add_device, 7);
        sViewsWithIds.put(R.id.layout_device_info, 8);
        sViewsWithIds.put(R.id.banner, 9);
        sViewsWithIds.put(R.id.featured_header, 10);
        sViewsWithIds.put(R.id.layout_course_news, 11);
        sViewsWithIds.put(R.id.collections_header, 12);
        sViewsWithIds.put(R.id.lives_header, 13);
        sViewsWithIds.put(R.id.layout_title_bar, 14);
        sViewsWithIds.put(R.id.title_divider, 15);
        sViewsWithIds.put(R.id.tv_title, 16);
        sViewsWithIds.put(R.id.title_connecting, 17);
        sViewsWithIds.put(R.id.featured_content, 18);
        sViewsWithIds.put(R.id.lives_content, 19);
    }

    @NonNull
    public final android.widget.LinearLayout layoutRecommend;

    @NonNull
    public final android.widget.ImageView ivDeviceFlag;

    @NonNull
    public final android.widget.ImageView ivTitleDeviceFlag;

    @NonNull
    public final com.sysato.taurus_common.widget.ObservableScrollView scrollView;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieConnecting;

    @NonNull
    public final android.widget.LinearLayout collectionsContent;

    @NonNull
    public final android.view.View layoutAddDevice;

    @NonNull
    public final android.view.View layoutDeviceInfo;

    @NonNull
    public final com.youth.banner.Banner banner;

    @NonNull
    public final android.view.View featuredHeader;

    @NonNull
    public final android.widget.LinearLayout layoutCourseNews;

    @NonNull
    public final android.view.View collectionsHeader;

    @NonNull
    public final android.view.View livesHeader;

    @NonNull
    public final android.view.View layoutTitleBar;

    @NonNull
    public final android.widget.TextView titleDivider;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView titleConnecting;

    @NonNull
    public final android.widget.LinearLayout featuredContent;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView livesContent;

    private long mDirtyFlags = -1;

    public FragmentTabHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentTabHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutRecommend = (android.widget.LinearLayout) bindings[1];
        this.ivDeviceFlag = (android.widget.ImageView) bindings[2];
        this.ivTitleDeviceFlag = (android.widget.ImageView) bindings[3];
        this.scrollView = (com.sysato.taurus_common.widget.ObservableScrollView) bindings[4];
        this.lottieConnecting = (com.airbnb.lottie.LottieAnimationView) bindings[5];
        this.collectionsContent = (android.widget.LinearLayout) bindings[6];
        this.layoutAddDevice = (android.view.View) bindings[7];
        this.layoutDeviceInfo = (android.view.View) bindings[8];
        this.banner = (com.youth.banner.Banner) bindings[9];
        this.featuredHeader = (android.view.View) bindings[10];
        this.layoutCourseNews = (android.widget.LinearLayout) bindings[11];
        this.collectionsHeader = (android.view.View) bindings[12];
        this.livesHeader = (android.view.View) bindings[13];
        this.layoutTitleBar = (android.view.View) bindings[14];
        this.titleDivider = (android.widget.TextView) bindings[15];
        this.tvTitle = (android.widget.TextView) bindings[16];
        this.titleConnecting = (android.widget.TextView) bindings[17];
        this.featuredContent = (android.widget.LinearLayout) bindings[18];
        this.livesContent = (androidx.recyclerview.widget.RecyclerView) bindings[19];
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
