package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout fragment_ble_wifi_list, written as the data-binding compiler writes it for a layout
 * whose views are bound by id; the variables are held for the code that reads them.
 */
public class BleWifiListBinding extends ViewModelDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_button, 1);
        sViewsWithIds.put(R.id.input_text, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.primary_image, 4);
        sViewsWithIds.put(R.id.secondary_image, 5);
        sViewsWithIds.put(R.id.third_image, 6);
        sViewsWithIds.put(R.id.fourth_image, 7);
        sViewsWithIds.put(R.id.fifth_image, 8);
        sViewsWithIds.put(R.id.sixth_image, 9);
        sViewsWithIds.put(R.id.first_layout, 10);
        sViewsWithIds.put(R.id.second_layout, 11);
        sViewsWithIds.put(R.id.third_layout, 12);
        sViewsWithIds.put(R.id.fourth_layout, 13);
        sViewsWithIds.put(R.id.first_text, 14);
        sViewsWithIds.put(R.id.second_text, 15);
        sViewsWithIds.put(R.id.third_text, 16);
        sViewsWithIds.put(R.id.fourth_text, 17);
        sViewsWithIds.put(R.id.fifth_text, 18);
        sViewsWithIds.put(R.id.sixth_text, 19);
        sViewsWithIds.put(R.id.divider, 20);
    }

    private long mDirtyFlags = -1;

    public BleWifiListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private BleWifiListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sysato.taurus_common.widget.TaurusButton) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[20]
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
            setViewModel((com.sysato.taurus.ui.ble.fragment.BleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.sysato.taurus.ui.ble.fragment.BleViewModel ViewModel) {
        this.viewModel = ViewModel;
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
