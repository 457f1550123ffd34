package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_mirror_recommend_setting, written as the data-binding compiler writes it for a layout
 * whose views are bound by id; the variables are held for the code that reads them.
 */
public class MirrorRecommendSettingBindingImpl extends MirrorRecommendSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error, 1);
        sViewsWithIds.put(R.id.rl_content, 9);
        sViewsWithIds.put(R.id.follow_switch, 2);
        sViewsWithIds.put(R.id.practice_switch, 3);
        sViewsWithIds.put(R.id.praise_switch, 4);
        sViewsWithIds.put(R.id.recommend_follow, 5);
        sViewsWithIds.put(R.id.recommend_practice, 6);
        sViewsWithIds.put(R.id.recommend_praise, 7);
        sViewsWithIds.put(R.id.titleBar, 8);
    }

    private long mDirtyFlags = -1;

    public MirrorRecommendSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MirrorRecommendSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sysato.taurus_common.widget.ErrorRetryView) bindings[1]
            , (com.sysato.taurus.widget.SwitchButton) bindings[2]
            , (com.sysato.taurus.widget.SwitchButton) bindings[3]
            , (com.sysato.taurus.widget.SwitchButton) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.sysato.taurus_common.widget.TaurusTitleBar) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            );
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
            setViewModel((com.sysato.taurus.ui.personal.model.MirrorRecommendSettingModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.sysato.taurus.ui.personal.model.MirrorRecommendSettingModel ViewModel) {
        this.mViewModel = ViewModel;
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
