/*
 * Binds a layout that includes two page bindings, pageA and pageB, and a clickable tvMember view.
 * It tracks pending work in a dirty-flag bitmask that is read and written under the instance lock.
 * Setters and page-change callbacks set bits and request a rebind. executeBindings then takes and
 * clears the mask, registers the click listener only for a full invalidate, and runs both pages'
 * bindings. A tvMember click reaches _internalCallbackOnClick, which calls
 * UnFreezeHelper.gotoMember().
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.SafeClickListenerKtKt;
import com.sysato.taurus_common.widget.TaurusButton;

public class AssessCourseBinding extends UnFreezeBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    private final ConstraintLayout rootLayout;
    private final LinearLayout contentLayout;
    private final View.OnClickListener clickListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10.
     */
    private long dirtyFlags = -1L;

    public AssessCourseBinding(
            DataBindingComponent component,
            View root
    ) {
        // mapBindings fills 8 slots: 0 to 2 are tagged views, 3 and 4 are the pages included
        // inside slot 1, and 5 to 7 are views found through viewIds.
        this(component, root, mapBindings(component, root, 8, includes, viewIds));
    }

    private AssessCourseBinding(
            DataBindingComponent component,
            View root,
            Object[] bindings
    ) {
        // Two local fields match the includes handled in onFieldChange: field 0 is the
        // NewAssessCourseBBinding, field 1 the NewAssessCourseABinding.
        super(component, root, 2, (View) bindings[6], (ImageView) bindings[5], (NewAssessCourseABinding) bindings[3], (NewAssessCourseBBinding) bindings[4], (TaurusButton) bindings[7], (TextView) bindings[2]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Makes this binding the container of each page, so a rebind that a page requests goes
        // through this parent.
        setContainedBinding(this.pageA);
        setContainedBinding(this.pageB);
        this.tvMember.setTag(null);
        setRootTag(root);
        // Passes source id 1 back on each click; it is the only handler created, and the callback
        // ignores the id.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        UnFreezeHelper.gotoMember();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (pageA.hasPendingBindings()) {
            return true;
        }
        if (pageB.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since a full bind covers every narrower bit.
            dirtyFlags = 16L;
        }
        pageA.invalidateAll();
        pageB.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the constructor's field order: 0 is pageB and 1 is pageA; other ids report no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangePageB((NewAssessCourseBBinding) object, fieldId);
            case 1:
                return onChangePageA((NewAssessCourseABinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pageA.setLifecycleOwner(lifecycleOwner);
        pageB.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Ids 79 and 81 select the helper and view model setters; any other id returns false
            // to report it as unknown here.
            case 79:
                setUnFreezeHelper((UnFreezeHelper) variable);
                break;
            case 81:
                setViewModel((com.sysato.taurus_base.base.BaseViewModel) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * @param UnFreezeHelper The variable will be set.
     */
    @Override
    public void setUnFreezeHelper(@Nullable UnFreezeHelper UnFreezeHelper) {
        this.unFreezeHelper = UnFreezeHelper;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.unFreezeHelper);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable BaseViewModel viewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then clearing under the lock means changes made during this pass set fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // True only after invalidateAll, which the constructor calls, so the listener is not
        // registered again on ordinary rebinds.
        if ((dirtyFlags & 0x10L) != 0) {

            SafeClickListenerKtKt.onSafeClick(this.tvMember, clickListener);
        }
        executeBindingsOn(this.pageA);
        executeBindingsOn(this.pageB);
    }

    private boolean onChangePageB(NewAssessCourseBBinding viewModelPageB, int viewModelPageBIndex) {
        // Only field id 0 marks pageB dirty with bit 0x1; other ids are ignored. pageA follows the
        // same rule with bit 0x2.
        if (viewModelPageBIndex == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePageA(NewAssessCourseABinding viewModelPageA, int viewModelPageAIndex) {
        if (viewModelPageAIndex == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /* dirty flags
        0x1L: pageB
        0x2L: pageA
        0x4L: unFreezeHelper
        0x10L: invalidate all
    */

    static {
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(1, new String[]{"layout_new_assess_course_a", "layout_new_assess_course_b"}, new int[]{3, 4}, new int[]{R.layout.layout_new_assess_course_a, R.layout.layout_new_assess_course_b});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv, 5);
        viewIds.put(R.id.divide, 6);
        viewIds.put(R.id.titleText, 7);
    }
}
