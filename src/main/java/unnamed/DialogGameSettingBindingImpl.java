/*
 * Binds a settings dialog with a title, a permissions row, an audio devices row, and volume and
 * brightness seek bars with their icons and labels into a base class that exposes those views.
 * mapBindings fills a twenty-slot array from the id table. The private constructor casts each slot
 * to its widget type and passes them in the base constructor's parameter order, then keeps slot 0
 * as the root ConstraintLayout. No variables are bound, so a rebind pass only clears the dirty
 * flag set by invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.widget.SeekBarView;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;

public class DialogGameSettingBindingImpl extends SeekBarDialogBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the listing order, 1 through 19, and the constructor indexes the array
     * with them. The arguments to super are not in slot order: the first is slot 5 and the next is
     * slot 14. Adding a view therefore means editing this table, the array size and the cast list
     * together.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.preference_dialog_bg, 2);
        sViewsWithIds.put(R.id.rl_app_permissions, 3);
        sViewsWithIds.put(R.id.v_permissions_flag, 4);
        sViewsWithIds.put(R.id.iv_arrow, 5);
        sViewsWithIds.put(R.id.tv_virgo_volume, 6);
        sViewsWithIds.put(2131363179, 7);
        sViewsWithIds.put(2131363174, 8);
        sViewsWithIds.put(R.id.seek_bar_volume, 9);
        sViewsWithIds.put(R.id.ll_virgo_volume_bubble, 10);
        sViewsWithIds.put(R.id.tv_virgo_volume_num, 11);
        sViewsWithIds.put(R.id.rl_audio_devices, 12);
        sViewsWithIds.put(R.id.tv_audio_devices, 13);
        sViewsWithIds.put(2131363042, 14);
        sViewsWithIds.put(R.id.tv_virgo_brightness, 15);
        sViewsWithIds.put(2131363068, 16);
        sViewsWithIds.put(2131363067, 17);
        sViewsWithIds.put(R.id.seek_bar_brightness, 18);
        sViewsWithIds.put(R.id.v_brightness_line, 19);
    }
    /**
     * -1 marks every bit dirty until the first executeBindings, so hasPendingBindings is true from
     * construction on.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public DialogGameSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 20 is the root slot 0 plus nineteen ids. It must exceed the largest index in
        // sViewsWithIds, or mapBindings has no slot for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DialogGameSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[14]
            , (ImageView) bindings[17]
            , (ImageView) bindings[16]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[12]
            , (SeekBarView) bindings[18]
            , (SeekBarView) bindings[9]
            , (CommonBottomDialogTitle) bindings[1]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (View) bindings[19]
            , (View) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's lookup tag so the tree walk does not treat it as a bound view again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the rebind it requests finds the
        // binding complete.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id without storing anything, because this layout binds no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0;
        }
    }
}
