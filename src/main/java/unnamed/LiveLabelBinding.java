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
 * Binding for layout live_label, written as the data-binding compiler writes it: the live class label of a dynamic: cover, name, category tag and live status.
 */
public class LiveLabelBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.course_name, 2);
        sViewsWithIds.put(R.id.live_category_tag, 3);
        sViewsWithIds.put(R.id.cl_live_info, 4);
        sViewsWithIds.put(R.id.ani_living, 5);
        sViewsWithIds.put(R.id.live_status_text, 6);
    }

    @NonNull
    public final android.widget.ImageView ivCover;

    @NonNull
    public final android.widget.TextView courseName;

    @NonNull
    public final android.widget.TextView liveCategoryTag;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLiveInfo;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView aniLiving;

    @NonNull
    public final android.widget.TextView liveStatusText;

    private long mDirtyFlags = -1;

    public LiveLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LiveLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivCover = (android.widget.ImageView) bindings[1];
        this.courseName = (android.widget.TextView) bindings[2];
        this.liveCategoryTag = (android.widget.TextView) bindings[3];
        this.clLiveInfo = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.aniLiving = (com.airbnb.lottie.LottieAnimationView) bindings[5];
        this.liveStatusText = (android.widget.TextView) bindings[6];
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
        variableSet = false;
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
    public static LiveLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.live_label, root, attachToRoot);
    }

    @NonNull
    public static LiveLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.live_label, null, false);
    }

    @NonNull
    public static LiveLabelBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
