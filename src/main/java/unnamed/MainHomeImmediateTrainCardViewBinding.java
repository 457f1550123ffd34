package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;

/**
 * Binding for layout main_home_immediate_train_card_view (a card of the home page's immediate
 * training list), written as the data-binding compiler writes it: the views the card factory
 * fills in by id, and the homeContent variable it is given.
 */
public class MainHomeImmediateTrainCardViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatars_view, 1);
        sViewsWithIds.put(R.id.ibtn_start_bg, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.ll_user_layout, 4);
        sViewsWithIds.put(R.id.start_button, 5);
        sViewsWithIds.put(R.id.tv_label, 6);
        sViewsWithIds.put(R.id.v_lottie, 7);
        sViewsWithIds.put(R.id.v_tip_time, 8);
    }

    @NonNull
    public final com.sysato.taurus_common.widget.ImageOverlapView avatarsView;

    @NonNull
    public final com.sysato.taurus_common.widget.LeftTopCardTextView ibtnStartBg;

    @NonNull
    public final android.widget.ImageView ivAvatar;

    @NonNull
    public final android.widget.LinearLayout llUserLayout;

    @NonNull
    public final com.sysato.taurus.ui.main.widget.ImmediateStartButton startButton;

    @NonNull
    public final android.widget.TextView tvLabel;

    @NonNull
    public final com.sysato.taurus_base.widget.SafeLottieAnimationView vLottie;

    @NonNull
    public final android.widget.Chronometer vTipTime;

    private long mDirtyFlags = -1;

    @Nullable
    private Object mHomeContent;

    public MainHomeImmediateTrainCardViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MainHomeImmediateTrainCardViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.avatarsView = (com.sysato.taurus_common.widget.ImageOverlapView) bindings[1];
        this.ibtnStartBg = (com.sysato.taurus_common.widget.LeftTopCardTextView) bindings[2];
        this.ivAvatar = (android.widget.ImageView) bindings[3];
        this.llUserLayout = (android.widget.LinearLayout) bindings[4];
        this.startButton = (com.sysato.taurus.ui.main.widget.ImmediateStartButton) bindings[5];
        this.tvLabel = (android.widget.TextView) bindings[6];
        this.vLottie = (com.sysato.taurus_base.widget.SafeLottieAnimationView) bindings[7];
        this.vTipTime = (android.widget.Chronometer) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        if (BR.homeContent == variableId) {
            setHomeContent(variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHomeContent(@Nullable Object HomeContent) {
        this.mHomeContent = HomeContent;
    }

    @Nullable
    public Object getHomeContent() {
        return mHomeContent;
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
