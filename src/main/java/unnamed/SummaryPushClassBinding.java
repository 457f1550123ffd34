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
 * Binding for layout summary_push_class_view, written as the data-binding compiler writes it: the pushed class card: the coach animation, coach image and content.
 */
public class SummaryPushClassBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animation_view, 1);
        sViewsWithIds.put(R.id.iv_coach, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
    }

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;

    @NonNull
    public final android.widget.ImageView ivCoach;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    @Nullable
    protected com.sysato.taurus.entity.DynamicPubInfo mDynamicPubInfo;

    private long mDirtyFlags = -1;

    public SummaryPushClassBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SummaryPushClassBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.animationView = (com.airbnb.lottie.LottieAnimationView) bindings[1];
        this.ivCoach = (android.widget.ImageView) bindings[2];
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setDynamicPubInfo(@Nullable com.sysato.taurus.entity.DynamicPubInfo dynamicPubInfo) {
        this.mDynamicPubInfo = dynamicPubInfo;
    }

    @Nullable
    public com.sysato.taurus.entity.DynamicPubInfo getDynamicPubInfo() {
        return mDynamicPubInfo;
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
        if (BR.dynamicPubInfo == variableId) {
            setDynamicPubInfo((com.sysato.taurus.entity.DynamicPubInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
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

    @NonNull
    public static SummaryPushClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.summary_push_class_view, root, attachToRoot);
    }

    @NonNull
    public static SummaryPushClassBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.summary_push_class_view, null, false);
    }

    @NonNull
    public static SummaryPushClassBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
