/*
 * Binds the early-coach dialog layout to a CourseEarlyCoachDialog. The coach avatar image follows
 * its coachAvatarField, the submit button's background follows its submitField, and a click on the
 * button calls its clickSubmit. Setting the dialog, or any change in either observable, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then reads the flags and updates only the
 * views whose bits are set. An optional other-reason view stub has its own binding, which runs at
 * the end of each pass once the stub is inflated.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.sysato.taurus.ui.course.dialog.CourseEarlyCoachDialog;

public class EarlyCoachDialogBinding extends CourseEarlyCoachBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_bottom_title, 3);
        sViewsWithIds.put(R.id.nested_scroll_view, 4);
        sViewsWithIds.put(2131363502, 5);
        sViewsWithIds.put(R.id.tv_tip, 6);
        sViewsWithIds.put(R.id.right_arrow, 7);
        sViewsWithIds.put(2131362737, 8);
        sViewsWithIds.put(R.id.vs_edit, 9);
        sViewsWithIds.put(R.id.v_line, 10);
    }
    /**
     * Bit 0x1 marks a coachAvatarField change, 0x2 a submitField change, 0x4 a new dialog and 0x8
     * a full invalidate; 0x10 and 0x20 only record which button background was chosen within one
     * pass.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView avatarView;
    // listeners
    private final android.view.View.OnClickListener submitClickListener;

    public EarlyCoachDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private EarlyCoachDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: id 0 for the avatar observable and id 1 for the submit
        // observable. bindings[2], the submit button, is the only TaurusButton passed up.
        super(bindingComponent, root, 2
            , (com.sysato.taurus_common.widget.CommonBottomDialogTitle) bindings[3]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (com.sysato.taurus_common.widget.ConflictNestedScrollView) bindings[4]
            , (android.view.View) bindings[7]
            , (com.sysato.taurus_common.widget.TaurusButton) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[10]
            , new ViewStubProxy((android.view.ViewStub) bindings[9])
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (android.widget.ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.taurusButton.setTag(null);
        // Links the stub's binding, once inflated, to this binding so that executeBindings can run
        // it.
        this.otherReasonStub.setContainingBinding(this);
        setRootTag(root);
        // listeners
        this.submitClickListener = new unnamed.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, but both the 0xd and 0xe masks include it, so a full invalidate
                // refreshes the avatar, the background and the click listener.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        if (BR.early == variableId) {
            setEarly((CourseEarlyCoachDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEarly(CourseEarlyCoachDialog Early) {
        this.early = Early;
        synchronized(this) {
            // 0x4 falls in both masks, so a new dialog re-reads both observables and re-registers
            // their listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.early);
        super.requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String earlyCoachAvatarFieldGet = null;
        android.graphics.drawable.Drawable submitBackground = null;
        CourseEarlyCoachDialog early = this.early;
        boolean earlySubmitFieldGet = false;
        androidx.databinding.ObservableField<java.lang.String> earlyCoachAvatarField = null;
        androidx.databinding.ObservableBoolean earlySubmitField = null;

        int submitBackgroundRes = 0;
        // 0xf is the union of the four change bits; when none is set, all the reads are skipped.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                if (early != null) {
                    // read early.coachAvatarField
                    earlyCoachAvatarField = early.getCoachAvatarField();
                }
                // Moves the id-0 listener to the current observable, or removes it when that
                // observable is null, so later changes arrive in onFieldChange as local field 0.
                updateRegistration(0, earlyCoachAvatarField);


                if (earlyCoachAvatarField != null) {
                    // read early.coachAvatarField.get()
                    earlyCoachAvatarFieldGet = earlyCoachAvatarField.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (early != null) {
                    // read early.submitField
                    earlySubmitField = early.getSubmitField();
                }
                updateRegistration(1, earlySubmitField);


                if (earlySubmitField != null) {
                    // read early.submitField.get()
                    earlySubmitFieldGet = earlySubmitField.get();
                }
                // Example: a true submitField sets 0x20 and picks common_btn_main_r8; a false
                // value, or a missing dialog or field, sets 0x10 and picks the un_enabled
                // drawable.
                if(earlySubmitFieldGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }


                submitBackgroundRes = ((earlySubmitFieldGet) ? (R.drawable.common_btn_main_r8) : (R.drawable.common_btn_main_r8_un_enabled));


                submitBackground = ResourceCompat.getDrawable(taurusButton.getContext(), submitBackgroundRes);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs whenever the avatar, dialog or invalidate bit is set, even when the URL is null
            // because the dialog or field is missing.
            ImageLoader.showImgUrl(this.avatarView, earlyCoachAvatarFieldGet, R.mipmap.ic_user_default, 0, 0.0f, true, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.taurusButton, submitBackground);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full invalidate, since the listener object is final and never
            // changes.
            com.sysato.taurus_common.widget.SafeClickListenerKtKt.onSafeClick(this.taurusButton, this.submitClickListener);
        }
        // The stub's binding exists only after the stub is inflated; until then there is nothing
        // to run.
        if (this.otherReasonStub.getBinding() != null) {
            executeBindingsOn(this.otherReasonStub.getBinding());
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEarlyCoachAvatarField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeEarlySubmitField((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEarlyCoachAvatarField(androidx.databinding.ObservableField<java.lang.String> EarlyCoachAvatarField, int fieldId) {
        // Field id 0 means the whole value changed; any other property id is ignored and reported
        // as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEarlySubmitField(androidx.databinding.ObservableBoolean EarlySubmitField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // early != null
        boolean earlyJavaLangObjectNull = false;
        // early
        CourseEarlyCoachDialog early = this.early;



        // A click before setEarly, or after the dialog is set to null, does nothing.
        earlyJavaLangObjectNull = (early) != (null);
        if (earlyJavaLangObjectNull) {


            early.clickSubmit();
        }
    }
}
