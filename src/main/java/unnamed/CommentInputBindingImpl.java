/*
 * Concrete data binding for the comment input layout. It maps the layout's views into slots,
 * watches two ObservableField<Boolean> values taken from the bound CommentInputDialog, and pushes
 * them into the views. Setters and field-change callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings later copies and clears those bits, re-reads and re-registers the
 * fields, and updates only the views whose bits are set. The checkbox's visibility follows
 * showSyncDynamic, while the frame's clickability and the send text's colour follow
 * isContentEmpty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.course.dialog.CommentInputDialog;
import com.sysato.taurus_common.widget.AtEditText;
import com.sysato.taurus_common.widget.SearchUserView;

import wseemann.media.R;

public class CommentInputBindingImpl extends CommentInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots from 4 upward, so
        // mapBindings can place them in the array passed to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363611, 4);
        sViewsWithIds.put(R.id.search_user_view, 5);
        sViewsWithIds.put(R.id.et_input, 6);
        sViewsWithIds.put(2131362291, 7);
        sViewsWithIds.put(R.id.v_img, 8);
        sViewsWithIds.put(R.id.iv_img, 9);
        sViewsWithIds.put(R.id.v_close, 10);
        sViewsWithIds.put(2131362793, 11);
        sViewsWithIds.put(2131363041, 12);
        sViewsWithIds.put(R.id.progress_circular, 13);
        sViewsWithIds.put(R.id.ll_pic, 14);
        sViewsWithIds.put(R.id.iv_send, 15);
        sViewsWithIds.put(R.id.view_empty, 16);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public CommentInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 is the total number of slots in the bindings array, from the bound views 0 to 3 to
        // the id-only views 4 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private CommentInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (CheckBox) bindings[3], (ConstraintLayout) bindings[7], (AtEditText) bindings[6], (FrameLayout) bindings[1],
                (Group) bindings[11], (ImageView) bindings[12], (ImageView) bindings[9], (LinearLayout) bindings[4], (ProgressBar) bindings[13],
                (SearchUserView) bindings[5], (TextView) bindings[2], (View) bindings[10], (View) bindings[8],
                (LinearLayout) bindings[14], (ImageView) bindings[15], (View) bindings[16]);
        // Bound views carry layout tags that mapBindings uses to find them; once mapped, the tags
        // are cleared, and setRootTag links the root view to this binding.
        this.checkBox.setTag(null);
        this.frameLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sendText.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial mDirtyFlags with just the full-rebind bit
        // 0x8, so the first executeBindings updates every bound view.
        invalidateAll();
    }

    /**
     * Handles local field 1. Only a whole-value change (fieldId 0) marks bit 0x2, and returning
     * true lets ViewDataBinding schedule a rebind; other property ids are ignored.
     */
    private boolean onChangeCommentIsContentEmpty(ObservableField<Boolean> commentIsContentEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCommentShowSyncDynamic(ObservableField<Boolean> commentShowSyncDynamic, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so a change that arrives while the views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean commentIsContentEmpty = false;
        Boolean commentShowSyncDynamicJavaLangBooleanFalse = false;
        Boolean commentGetShowSyncDynamicJavaLangBooleanFalse = false;
        ObservableField<Boolean> commentOShowSyncDynamic = null;
        com.sysato.taurus.ui.course.dialog.CommentInputDialog comment = mComment;
        int commentShowSyncDynamicViewVISIBLEViewGONE = 0;
        int commentIsContentEmptyViewColorDbGray4ViewColorDbColorPrimary = 0;
        boolean commentIsContentEmptyV = false;
        ObservableField<Boolean> commentIsContentEmpty1 = null;

        if ((dirtyFlags & 15) != 0) {


            // Mask 13 is 0x1|0x4|0x8: the showSyncDynamic field, the comment variable, or a full
            // invalidation. For example, after setComment (0x4) both this block and the mask-14
            // block run. A change of isContentEmpty alone (0x2) skips this block and leaves the
            // checkbox untouched.
            if ((dirtyFlags & 13) != 0) {

                    if (comment != null) {
                        // read comment.showSyncDynamic
                        commentOShowSyncDynamic = comment.getShowSyncDynamic();
                    }
                // Registering on every pass moves the slot-0 listener to the current field, which
                // matters when a new comment brings a different ObservableField.
                updateRegistration(0, commentOShowSyncDynamic);


                // If the comment or its field is null, the value stays false through safeUnbox, so
                // the checkbox gets View.GONE.
                if (commentOShowSyncDynamic != null) {
                    // read comment.showSyncDynamic.get()
                    commentGetShowSyncDynamicJavaLangBooleanFalse = commentOShowSyncDynamic.get();
                }
                // read safeUnbox(comment.showSyncDynamic.get())
                commentShowSyncDynamicJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(commentGetShowSyncDynamicJavaLangBooleanFalse);
                if((dirtyFlags & 13) != 0) {
                    if(commentShowSyncDynamicJavaLangBooleanFalse) {
                            dirtyFlags |= 512;
                    }
                    else {
                            dirtyFlags |= 256;
                    }
                }


                    // read safeUnbox(comment.showSyncDynamic.get()) ? View.VISIBLE : View.GONE
                    commentShowSyncDynamicViewVISIBLEViewGONE = ((commentShowSyncDynamicJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 14 is 0x2|0x4|0x8: the isContentEmpty field, the comment variable, or a full
            // invalidation. This block registers that field in slot 1.
            if ((dirtyFlags & 14) != 0) {

                    if (comment != null) {
                        // read comment.isContentEmpty
                        commentIsContentEmpty1 = comment.isContentEmpty();
                    }
                updateRegistration(1, commentIsContentEmpty1);


                // With no comment or no field, commentIsContentEmpty keeps its initial false, so
                // the send text takes the second colour resource and the frame stays clickable.
                if (commentIsContentEmpty1 != null) {
                    // read comment.isContentEmpty.get()
                    commentIsContentEmpty = commentIsContentEmpty1.get();
                }


                // text color depends on whether the input is empty
                commentIsContentEmptyViewColorDbGray4ViewColorDbColorPrimary = ((androidx.databinding.ViewDataBinding.safeUnbox(commentIsContentEmpty)) ? androidx.databinding.ViewDataBinding.getColorFromResource(sendText, 2131099757) : androidx.databinding.ViewDataBinding.getColorFromResource(sendText, 2131099751));
            if((dirtyFlags & 14) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(commentIsContentEmpty)) {
                        dirtyFlags |= 32;
                        dirtyFlags |= 128;
                }
                else {
                        dirtyFlags |= 16;
                        dirtyFlags |= 64;
                }
            }


                // read !safeUnbox(comment.isContentEmpty.get())
                commentIsContentEmptyV = !androidx.databinding.ViewDataBinding.safeUnbox(commentIsContentEmpty);
            }
        }
        // Views are written outside the lock, each under the same mask that guarded the
        // computation of its value, so a view is touched only when its inputs may have changed.
        if ((dirtyFlags & 13) != 0) {

            this.checkBox.setVisibility(commentShowSyncDynamicViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 14) != 0) {

            // The frame is clickable only while isContentEmpty is false, that is, while the input
            // has content.
            this.frameLayout.setClickable(commentIsContentEmptyV);
            this.sendText.setTextColor(commentIsContentEmptyViewColorDbGray4ViewColorDbColorPrimary);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * localFieldId matches the slot given to updateRegistration: 0 for showSyncDynamic, 1 for
     * isContentEmpty. Any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeCommentIsContentEmpty((ObservableField) object, fieldId);
        }
        return onChangeCommentShowSyncDynamic((ObservableField) object, fieldId);
    }

    @Override
    public void setComment(CommentInputDialog comment) {
        this.mComment = comment;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (BR.comment == variableId) {
            setComment((CommentInputDialog) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): comment.showSyncDynamic
        flag 1 (0x2L): comment.isContentEmpty
        flag 2 (0x4L): comment
        flag 3 (0x8L): null
    flag mapping end*/
}
