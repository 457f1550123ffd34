package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout dialog_light_effect, written as the data-binding compiler writes it,
 * with the views that LightEffectDialog reaches.
 */
public class LightEffectBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.system_switch, 2);
        sViewsWithIds.put(R.id.course_switch, 3);
        sViewsWithIds.put(R.id.speaker_switch, 4);
        sViewsWithIds.put(R.id.choice_button, 5);
        sViewsWithIds.put(R.id.course_options, 6);
        sViewsWithIds.put(R.id.theme_text, 7);
    }

    @NonNull
    public final com.sysato.taurus_common.widget.CommonBottomDialogTitle titleBar;
    @NonNull
    public final com.sysato.taurus.widget.SwitchButton systemSwitch;
    @NonNull
    public final com.sysato.taurus.widget.SwitchButton courseSwitch;
    @NonNull
    public final com.sysato.taurus.widget.SwitchButton speakerSwitch;
    @NonNull
    public final View choiceButton;
    @NonNull
    public final View courseOptions;
    @NonNull
    public final android.widget.TextView themeText;

    private long mDirtyFlags = -1;

    public LightEffectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LightEffectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleBar = (com.sysato.taurus_common.widget.CommonBottomDialogTitle) bindings[1];
        this.systemSwitch = (com.sysato.taurus.widget.SwitchButton) bindings[2];
        this.courseSwitch = (com.sysato.taurus.widget.SwitchButton) bindings[3];
        this.speakerSwitch = (com.sysato.taurus.widget.SwitchButton) bindings[4];
        this.choiceButton = (View) bindings[5];
        this.courseOptions = (View) bindings[6];
        this.themeText = (android.widget.TextView) bindings[7];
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
