package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_web_x5, written as the data-binding compiler writes it,
 * with the views that the code using this binding reaches and the variable it is given.
 */
public class ActivityWebX5Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.error_layout, 4);
        sViewsWithIds.put(R.id.fullscreen_container, 5);
        sViewsWithIds.put(R.id.loadingView, 6);
        sViewsWithIds.put(R.id.retry_button, 7);
        sViewsWithIds.put(R.id.right_button_layout, 8);
        sViewsWithIds.put(R.id.right_title_text, 9);
        sViewsWithIds.put(R.id.titleBar, 10);
        sViewsWithIds.put(R.id.title_text, 11);
        sViewsWithIds.put(R.id.webView, 12);
        sViewsWithIds.put(R.id.error_image, 13);
        sViewsWithIds.put(R.id.error_text, 14);
        sViewsWithIds.put(R.id.title_divider, 15);
    }

    @NonNull
    public final android.widget.ImageView backButton;

    @NonNull
    public final android.view.View closeButton;

    @NonNull
    public final android.view.View contentLayout;

    @NonNull
    public final android.view.View errorLayout;

    @NonNull
    public final android.view.ViewGroup fullscreenContainer;

    @NonNull
    public final android.view.View loadingView;

    @NonNull
    public final android.view.View retryButton;

    @NonNull
    public final android.view.ViewGroup rightButtonLayout;

    @NonNull
    public final android.widget.TextView rightTitleText;

    @NonNull
    public final android.view.View titleBar;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final com.sysato.taurus_common.websupport.x5.X5WebView webView;

    @NonNull
    public final android.widget.ImageView errorImage;

    @NonNull
    public final android.widget.TextView errorText;

    @NonNull
    public final android.view.View titleDivider;

    private long mDirtyFlags = -1;

    public ActivityWebX5Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityWebX5Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.closeButton = (android.view.View) bindings[2];
        this.contentLayout = (android.view.View) bindings[3];
        this.errorLayout = (android.view.View) bindings[4];
        this.fullscreenContainer = (android.view.ViewGroup) bindings[5];
        this.loadingView = (android.view.View) bindings[6];
        this.retryButton = (android.view.View) bindings[7];
        this.rightButtonLayout = (android.view.ViewGroup) bindings[8];
        this.rightTitleText = (android.widget.TextView) bindings[9];
        this.titleBar = (android.view.View) bindings[10];
        this.titleText = (android.widget.TextView) bindings[11];
        this.webView = (com.sysato.taurus_common.websupport.x5.X5WebView) bindings[12];
        this.errorImage = (android.widget.ImageView) bindings[13];
        this.errorText = (android.widget.TextView) bindings[14];
        this.titleDivider = (android.view.View) bindings[15];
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
