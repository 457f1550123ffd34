/*
 * Renders one course comment row from a CourseCommentItemModel through data binding. Changes
 * arrive from three sources: setViewModel, and listeners that executeBindings registers on the
 * model's courseCommentInfo field and its isLocationFiled flag. Each of these only sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes those bits and recomputes only
 * the view groups whose inputs changed. The comment drives the avatar, time-location, like count
 * and deleted-state visibility, the model drives the click commands, and the location flag drives
 * the root background. Flag bits are: 1 for the comment field, 2 for the location flag, 4 when the
 * view model is replaced, and 8 for full invalidation.
 */
package unnamed;

import androidx.databinding.adapters.ViewBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.sysato.taurus.entity.CourseComment;
import com.sysato.taurus.ui.comment.viewModel.CourseCommentItemModel;
import com.sysato.taurus.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemCourseCommentBinding extends DataBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Maps view ids to slots 8–16 of the bindings array for views found by id. Slots 0–7 are
        // the tagged views found by tag, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_username, 8);
        sViewsWithIds.put(2131363542, 9);
        sViewsWithIds.put(R.id.ll_content, 10);
        sViewsWithIds.put(R.id.iv_img, 11);
        sViewsWithIds.put(R.id.view_stub, 12);
        sViewsWithIds.put(R.id.ll_reply, 13);
        sViewsWithIds.put(R.id.ll_like, 14);
        sViewsWithIds.put(R.id.like_anim, 15);
        sViewsWithIds.put(2131362334, 16);
    }

    public ItemCourseCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, one slot for each index 0–16 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ItemCourseCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two local observable ids, 0 and 1, that onFieldChange handles.
        super(bindingComponent, root, 2, (View) bindings[16], (ImageView) bindings[1], (ImageView) bindings[4],
                (ShapeableImageView) bindings[11], (SafeLottieAnimationView) bindings[15], (LinearLayout) bindings[10],
                (LinearLayout) bindings[9], (LinearLayout) bindings[14], (LinearLayout) bindings[13],
                (ConstraintLayout) bindings[8], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[6],
                (ImageView) bindings[3], (TaurusTextView) bindings[2], new ViewStubProxy((ViewStub) bindings[12]));
        // invalidateAll right below overwrites this with 8, the full-invalidation bit.
        this.mDirtyFlags = -1L;
        this.ivAvatar.setTag(null);
        this.ivCommentAction.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvTimeLocation.setTag(null);
        this.tvLikeCount.setTag(null);
        this.ivUserBadge.setTag(null);
        this.tvUserName.setTag(null);
        // Links the stub proxy to this binding so a layout later inflated from the stub is rebound
        // together with this one; see the end of executeBindings.
        viewStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings (15, 13, 12 and 14) includes 8, so this bit
            // alone recomputes every view group.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId values are the ids passed to updateRegistration in executeBindings: 0 for
        // the comment field and 1 for the location flag. Any other id is reported as unhandled.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCourseCommentInfo((ObservableField<CourseComment>) object, fieldId);
            case 1:
                return onChangeViewModelIsLocationFiled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCourseCommentInfo(ObservableField<CourseComment> viewModelCourseCommentInfo, int fieldId) {
        // fieldId 0 means the whole observable changed; notifications for any other property id do
        // not mark the row dirty.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLocationFiled(ObservableBoolean viewModelIsLocationFiled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CourseCommentItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CourseCommentItemModel viewModel) {
        // The model is stored before the flag is set so the next executeBindings reads the new
        // one; bit 4 is in every mask, so every group is rebuilt.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String courseCommentInfoGetThumbAvatar = null;
        String viewModelTimeLocation = null;
        String courseCommentInfoGetLikeCount = null;
        ObservableField<CourseComment> viewModelCourseCommentInfo = null;
        int viewModelCourseCommentInfoGetDeletedViewGONEViewVISIBLE = 0;
        ObservableBoolean viewModelIsLocationFiled = null;
        int likeButtonVisibility = 0;
        CourseComment viewModelCourseCommentInfoGet = null;
        BindingCommand viewModelUserClickCommand = null;
        BindingCommand viewModelCellClickCommand = null;
        Drawable viewModelIsLocationFiledBoolean = null;

        synchronized (this) {
            // Flags are copied and cleared under the same lock the setters use. A change that
            // arrives while bindings run therefore sets a fresh bit for the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CourseCommentItemModel viewModel = this.mViewModel;
        boolean androidDatabindingCount0 = false;
        boolean viewModelCourseCommentInfoGetDeleted = false;
        boolean viewModelIsLocationFiledBoolean1 = false;
        int viewModelCourseCommentInfoGetLikedCount = 0;
        // 15 = 1|2|4|8, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 15L) != 0L) {

            // Mask 13 = 1|4|8: comment-derived values are recomputed when the comment field
            // changes, the model is replaced or everything is invalidated, but not for a
            // location-only change. Example: flags 2 give 2 & 13 = 0, so this block is skipped.
            if ((dirtyFlags & 13L) != 0L) {
                if (viewModel != null) {
                    //read viewModel.courseCommentInfo
                    viewModelCourseCommentInfo = viewModel.getCourseCommentInfo();
                }
                // Moves listener id 0 onto the current comment field, or drops it when the field
                // is null, so later changes to the field reach onFieldChange.
                updateRegistration(0, viewModelCourseCommentInfo);
                if (viewModel != null) {
                    //read viewModel.timeLocation
                    viewModelTimeLocation = viewModel.getTimeLocation(viewModelCourseCommentInfo);
                }

                if (viewModelCourseCommentInfo != null) {
                    //read viewModel.courseCommentInfo.get()
                    viewModelCourseCommentInfoGet = viewModelCourseCommentInfo.get();
                }
                // With no comment the defaults stand: liked count 0 hides the like count, deleted
                // false keeps the action icon and badge visible, and the avatar URL and like text
                // stay null.
                if (viewModelCourseCommentInfoGet != null) {
                    //read viewModel.courseCommentInfo.get().getLikedCount()
                    viewModelCourseCommentInfoGetLikedCount = viewModelCourseCommentInfoGet.getLikedCount();
                    //read viewModel.courseCommentInfo.get().getThumbAvatar()
                    courseCommentInfoGetThumbAvatar = viewModelCourseCommentInfoGet.getThumbAvatar();
                    //read viewModel.courseCommentInfo.get().getLikeCount()
                    courseCommentInfoGetLikeCount = viewModelCourseCommentInfoGet.getLikeCount();
                    //read viewModel.courseCommentInfo.get().getDeleted()
                    viewModelCourseCommentInfoGetDeleted = viewModelCourseCommentInfoGet.getDeleted();
                }
                if ((dirtyFlags & 13L) != 0L) {
                    if (viewModelCourseCommentInfoGetDeleted) {
                        dirtyFlags |= 32L;
                    } else {
                        dirtyFlags |= 16L;
                    }
                }
                // viewModel.courseCommentInfo.get().getLikedCount() > 0
                androidDatabindingCount0 = (viewModelCourseCommentInfoGetLikedCount) > (0);
                // viewModel.courseCommentInfo.get().getDeleted() ? View.GONE : View.VISIBLE
                viewModelCourseCommentInfoGetDeletedViewGONEViewVISIBLE = viewModelCourseCommentInfoGetDeleted ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 13L) != 0L) {
                    if (androidDatabindingCount0) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }

                // The like count is shown only for a positive liked count: 3 gives VISIBLE, while
                // 0 or a negative value gives GONE.
                likeButtonVisibility = androidDatabindingCount0 ? View.VISIBLE : View.GONE;
            }
            // Mask 12 = 4|8: click commands are read only when the model is replaced or everything
            // is invalidated, never on comment or location changes alone.
            if ((dirtyFlags & 12L) != 0L) {
                if (viewModel != null) {
                    //read viewModel.userClickCommand
                    viewModelUserClickCommand = viewModel.getUserClickCommand();
                    //read viewModel.cellClickCommand
                    viewModelCellClickCommand = viewModel.getCellClickCommand();
                }
            }
            // Mask 14 = 2|4|8: the background depends only on the location flag and on which model
            // is bound.
            if ((dirtyFlags & 14L) != 0L) {
                if (viewModel != null) {
                    //read viewModel.isLocationFiled
                    viewModelIsLocationFiled = viewModel.isLocationFiled();
                }
                // Registers listener id 1 on the location flag, in the same way as id 0 above.
                updateRegistration(1, viewModelIsLocationFiled);

                if (viewModelIsLocationFiled != null) {
                    //read viewModel.isLocationFiled.get()
                    viewModelIsLocationFiledBoolean1 = viewModelIsLocationFiled.get();
                }
                if ((dirtyFlags & 14L) != 0L) {
                    if (viewModelIsLocationFiledBoolean1) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }

                // background of the root layout depends on viewModel.isLocationFiled.get()
                if (viewModelIsLocationFiledBoolean1) {
                    viewModelIsLocationFiledBoolean = ResourceCompat.getDrawable(mboundView0.getContext(), R.drawable.bg_comment_location_item);
                } else {
                    viewModelIsLocationFiledBoolean = ResourceCompat.getDrawable(mboundView0.getContext(), R.drawable.bg_message_detail_item);
                }
            }
        }

        // View updates repeat the same masks, so each group of views is touched only when its
        // values were recomputed above. Otherwise the locals still hold their defaults and would
        // wrongly reset the views.
        if ((dirtyFlags & 13L) != 0L) {
            ImageBindingAdapter.showImgUrl(this.ivAvatar, courseCommentInfoGetThumbAvatar, R.mipmap.ic_user_default, 0, 0.0f, true, null);
            // Deleted comments hide both the action icon and the user badge through the same
            // visibility value.
            this.ivCommentAction.setVisibility(viewModelCourseCommentInfoGetDeletedViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvTimeLocation, viewModelTimeLocation);

            TextViewBindingAdapter.setText(this.tvLikeCount, courseCommentInfoGetLikeCount);
            this.tvLikeCount.setVisibility(likeButtonVisibility);
            this.ivUserBadge.setVisibility(viewModelCourseCommentInfoGetDeletedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 12L) != 0L) {
            // The avatar and user name share the user click command; the root and content share
            // the cell click command.
            BindingAdapters.onClickCommand(ivAvatar, viewModelUserClickCommand, false);
            BindingAdapters.onClickCommand(mboundView0, viewModelCellClickCommand, false);
            BindingAdapters.onClickCommand(tvContent, viewModelCellClickCommand, false);
            BindingAdapters.onClickCommand(tvUserName, viewModelUserClickCommand, false);
        }
        if ((dirtyFlags & 14L) != 0L) {
            ViewBindingAdapter.setBackground(this.mboundView0, viewModelIsLocationFiledBoolean);
        }
        // Pending bindings of a layout inflated from the view stub are run in this same pass.
        if (viewStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(viewStub.getBinding());
        }
    }
}
