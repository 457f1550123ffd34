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
 * Binding for layout lottie_intensity, written as the data-binding compiler writes it: the three intensity options, the chosen animation and its text.
 */
public class LottieIntensityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lottie_difficult, 1);
        sViewsWithIds.put(R.id.lottie_suitable, 2);
        sViewsWithIds.put(R.id.lottie_simple, 3);
        sViewsWithIds.put(R.id.lottie_view, 4);
        sViewsWithIds.put(R.id.intensity_text, 5);
        sViewsWithIds.put(R.id.cl_start, 6);
        sViewsWithIds.put(R.id.cl_end, 7);
    }

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieDifficult;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieSuitable;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieSimple;

    @NonNull
    public final com.sysato.taurus_base.widget.SafeLottieAnimationView lottieView;

    @NonNull
    public final android.widget.TextView intensityText;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clStart;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clEnd;

    private long mDirtyFlags = -1;

    public LottieIntensityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LottieIntensityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.lottieDifficult = (com.airbnb.lottie.LottieAnimationView) bindings[1];
        this.lottieSuitable = (com.airbnb.lottie.LottieAnimationView) bindings[2];
        this.lottieSimple = (com.airbnb.lottie.LottieAnimationView) bindings[3];
        this.lottieView = (com.sysato.taurus_base.widget.SafeLottieAnimationView) bindings[4];
        this.intensityText = (android.widget.TextView) bindings[5];
        this.clStart = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.clEnd = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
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
    public static LottieIntensityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.lottie_intensity, root, attachToRoot);
    }

    @NonNull
    public static LottieIntensityBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.lottie_intensity, null, false);
    }

    @NonNull
    public static LottieIntensityBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
