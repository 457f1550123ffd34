/*
 * Shows four counts from a DanceResultEntity (right, great, come-on and excellent) as text in four
 * number views under a linear layout. It follows the dirty-flag cycle: the constructor maps the
 * views, clears their tags and calls invalidateAll (bit 0x2); setDanceTab stores the entity and
 * sets bit 0x1; executeBindings takes and clears the bits under the lock and, when either is set,
 * recomputes all four strings and writes them.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutCourseDanceTabBinding extends AbstractCourseDanceTabBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits start set, so hasPendingBindings is true until the first pass; the constructor's
     * invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayoutCourseDanceTabBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Five slots: 0 is the root layout and 1 to 4 the number views; sViewsWithIds is null
        // because no view is mapped by id alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutCourseDanceTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four number views go to the superclass, which holds them as the comeOnView,
        // excellentView, greatView and rightView fields whose tags are cleared just below.
        super(bindingComponent, root, 0, (com.sysato.taurus_base.widget.SysatoNumberView) bindings[4]
            , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[2]
            , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[1]
            , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[3]
            );
        this.comeOnView.setTag(null);
        this.excellentView.setTag(null);
        this.greatView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x2 alone means refresh everything, and the 0x3 mask in
                // executeBindings treats it like a new entity.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any variable id other than danceTab is refused with false.
        if (BR.danceTab == variableId) {
            setDanceTab((com.sysato.taurus.entity.DanceResultEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDanceTab(@androidx.annotation.Nullable com.sysato.taurus.entity.DanceResultEntity DanceTab) {
        this.mDanceTab = DanceTab;
        // Setting bit 0x1 after storing the entity makes the next pass read it;
        // notifyPropertyChanged tells observers of this binding about the new variable.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.danceTab);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field notifications never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock so changes during this pass set new bits
            // and schedule another.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sysato.taurus.entity.DanceResultEntity danceTab = mDanceTab;
        java.lang.Integer danceTabGetRightNumNum = null;
        java.lang.String javaLangStringValueOfDanceTabGetComeOnNumNum = null;
        java.lang.String javaLangStringValueOfDanceTabRightNumNum = null;
        com.sysato.taurus.entity.DanceResultEntity.NameAndNum danceTabGetExcellentNum = null;
        com.sysato.taurus.entity.DanceResultEntity.NameAndNum danceTabComeOnNum = null;
        com.sysato.taurus.entity.DanceResultEntity.NameAndNum danceTabRightNum = null;
        java.lang.Integer danceTabComeOnNumNum = null;
        java.lang.Integer danceTabExcellentNumNum = null;
        java.lang.String javaLangStringValueOfDanceTabExcellentNumNum = null;
        java.lang.String javaLangStringValueOfDanceTabGreatNumNum = null;
        com.sysato.taurus.entity.DanceResultEntity.NameAndNum danceTabGreatNum = null;
        java.lang.Integer danceTabGreatNumNum = null;

        // Every local starts null and each read is guarded, so a null entity or a null NameAndNum
        // leaves that count null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (danceTab != null) {
                danceTabRightNum = danceTab.getRightNum();
                danceTabGreatNum = danceTab.getGreatNum();
                danceTabComeOnNum = danceTab.getComeOnNum();
                danceTabGetExcellentNum = danceTab.getExcellentNum();
            }
            if (danceTabRightNum != null) {
                danceTabGetRightNumNum = danceTabRightNum.getNum();
            }
            if (danceTabGreatNum != null) {
                danceTabGreatNumNum = danceTabGreatNum.getNum();
            }
            if (danceTabComeOnNum != null) {
                danceTabComeOnNumNum = danceTabComeOnNum.getNum();
            }
            if (danceTabGetExcellentNum != null) {
                danceTabExcellentNumNum = danceTabGetExcellentNum.getNum();
            }
            // safeUnbox turns a null Integer into 0, so a missing count shows "0"; for example
            // rightNum with num 7 and a null greatNum give "7" and "0".
            javaLangStringValueOfDanceTabRightNumNum = java.lang.String.valueOf(ViewDataBinding.safeUnbox(danceTabGetRightNumNum));
            javaLangStringValueOfDanceTabGreatNumNum = java.lang.String.valueOf(ViewDataBinding.safeUnbox(danceTabGreatNumNum));
            javaLangStringValueOfDanceTabGetComeOnNumNum = java.lang.String.valueOf(ViewDataBinding.safeUnbox(danceTabComeOnNumNum));
            javaLangStringValueOfDanceTabExcellentNumNum = java.lang.String.valueOf(ViewDataBinding.safeUnbox(danceTabExcellentNumNum));
        }

        // All four views are written together, since any dirty bit recomputes every string.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.comeOnView, javaLangStringValueOfDanceTabGetComeOnNumNum);
            TextViewBindingAdapter.setText(this.excellentView, javaLangStringValueOfDanceTabExcellentNumNum);
            TextViewBindingAdapter.setText(this.greatView, javaLangStringValueOfDanceTabGreatNumNum);
            TextViewBindingAdapter.setText(this.rightView, javaLangStringValueOfDanceTabRightNumNum);
        }
    }
}
