package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_dev_test, written as the data-binding compiler writes it for a layout
 * whose views are bound by id; the variables are held for the code that reads them.
 */
public class DevTestBinding extends ButtonGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_button1, 1);
        sViewsWithIds.put(R.id.action_button2, 2);
        sViewsWithIds.put(R.id.action_button3, 3);
        sViewsWithIds.put(R.id.action_button4, 4);
        sViewsWithIds.put(R.id.action_button5, 5);
        sViewsWithIds.put(R.id.action_button6, 6);
        sViewsWithIds.put(R.id.action_button7, 7);
        sViewsWithIds.put(R.id.action_button8, 8);
        sViewsWithIds.put(R.id.action_button9, 9);
        sViewsWithIds.put(R.id.input1, 10);
        sViewsWithIds.put(R.id.input2, 11);
        sViewsWithIds.put(R.id.input3, 12);
        sViewsWithIds.put(R.id.confirm_button, 13);
        sViewsWithIds.put(R.id.row_layout1, 14);
        sViewsWithIds.put(R.id.row_layout2, 15);
        sViewsWithIds.put(R.id.row_layout3, 16);
        sViewsWithIds.put(R.id.row_layout4, 17);
        sViewsWithIds.put(R.id.column_layout, 18);
        sViewsWithIds.put(R.id.footer_layout, 19);
        sViewsWithIds.put(R.id.check_box1, 20);
        sViewsWithIds.put(R.id.check_box2, 21);
        sViewsWithIds.put(R.id.submit_button, 22);
        sViewsWithIds.put(R.id.title_text, 23);
        sViewsWithIds.put(R.id.subtitle_text, 24);
        sViewsWithIds.put(R.id.hint_text, 25);
    }

    private long mDirtyFlags = -1;

    public DevTestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private DevTestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.Button) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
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
            setViewModel((com.sysato.taurus_base.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.sysato.taurus_base.base.BaseViewModel ViewModel) {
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
