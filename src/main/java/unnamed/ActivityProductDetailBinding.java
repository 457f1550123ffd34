package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_product_detail, written as the data-binding compiler writes it,
 * with the views that ProductDetailActivity reaches.
 */
public class ActivityProductDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.dot_container, 4);
        sViewsWithIds.put(R.id.web_view, 5);
        sViewsWithIds.put(R.id.loading_view, 6);
        sViewsWithIds.put(R.id.customer_service_button, 7);
        sViewsWithIds.put(R.id.buy_button, 8);
        sViewsWithIds.put(R.id.title_bar_bg, 9);
        sViewsWithIds.put(R.id.title_text, 10);
    }

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final com.sysato.taurus_common.widget.ObservableScrollView scrollView;

    @NonNull
    public final com.youth.banner.Banner banner;

    @NonNull
    public final android.widget.LinearLayout dotContainer;

    @NonNull
    public final android.webkit.WebView webView;

    @NonNull
    public final android.widget.ProgressBar loadingView;

    @NonNull
    public final android.widget.TextView customerServiceButton;

    @NonNull
    public final android.widget.TextView buyButton;

    @NonNull
    public final android.view.View titleBarBg;

    @NonNull
    public final android.widget.TextView titleText;

    private long mDirtyFlags = -1;

    public ActivityProductDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityProductDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.scrollView = (com.sysato.taurus_common.widget.ObservableScrollView) bindings[2];
        this.banner = (com.youth.banner.Banner) bindings[3];
        this.dotContainer = (android.widget.LinearLayout) bindings[4];
        this.webView = (android.webkit.WebView) bindings[5];
        this.loadingView = (android.widget.ProgressBar) bindings[6];
        this.customerServiceButton = (android.widget.TextView) bindings[7];
        this.buyButton = (android.widget.TextView) bindings[8];
        this.titleBarBg = (android.view.View) bindings[9];
        this.titleText = (android.widget.TextView) bindings[10];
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
