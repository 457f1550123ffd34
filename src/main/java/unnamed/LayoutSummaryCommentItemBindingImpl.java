/*
 * Binds one course comment to a summary row made of a thumbnail, a club icon, a level badge, the
 * comment text, a like count and a username. setCourseComment stores the comment and sets bit 0x1,
 * and invalidateAll sets bit 0x2. Either bit passes the 0x3 mask, so executeBindings re-reads
 * every field of the comment and pushes all values to the views in one pass. Bits 0x4 to 0x800 are
 * set only on the local copy of the flags, to record which branch each condition took, so the
 * level-badge and club-membership reads run only when their result is used.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.CourseComment;
import com.sysato.taurus_common.datasource.entity.ClubMemberInfo;
import com.sysato.taurus_common.datasource.entity.CommentInfo;

import java.util.List;

public class LayoutSummaryCommentItemBindingImpl extends CourseCommentItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 to 10 are views that have ids but no binding expression. Slots 1 to 6 are bound
     * views found through their layout tags, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space_layout, 7);
        sViewsWithIds.put(R.id.username_layout, 8);
        sViewsWithIds.put(R.id.thumb_layout, 9);
        sViewsWithIds.put(R.id.likeLottie, 10);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView commentText;

    public LayoutSummaryCommentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root, six bound views and four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutSummaryCommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.sysato.taurus.widget.SafeLottieAnimationView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Every view that gets a binding expression has its tag cleared once mapping has found it.
        this.thumbImage.setTag(null);
        this.avatarImage.setTag(null);
        this.levelImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // commentText is held here rather than in the base class; it occupies slot 5.
        this.commentText = (android.widget.TextView) bindings[5];
        this.commentText.setTag(null);
        this.likeCountView.setTag(null);
        this.usernameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, but executeBindings tests 0x3, so a full rebind still reads
                // mCourseComment even if setCourseComment was never called.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.courseComment is handled; any other id returns false.
        if (BR.courseComment == variableId) {
            setCourseComment((com.sysato.taurus.entity.CourseComment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourseComment(com.sysato.taurus.entity.CourseComment CourseComment) {
        this.mCourseComment = CourseComment;
        synchronized(this) {
            // 0x1 marks the comment as changed; executeBindings treats it the same as a full
            // invalidate.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that the variable changed before the rebind is
        // requested.
        notifyPropertyChanged(BR.courseComment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the same lock the setters use, so a setter
            // running during the bind sets a fresh bit and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CourseComment courseComment = mCourseComment;
        ClubMemberInfo mCourseCommentClubMemberInfoDTO = null;
        int courseCommentDeletedViewGONEViewVISIBLE = 0;
        String mCourseCommentClubMemberInfoDTOIcon = null;
        boolean roleUtilsIsCoachOrOfficialRole = false;
        String courseCommentLikeCount = null;
        boolean courseCommentDeleted = false;
        String mCourseCommentCurrentLevelResourcesNumberImg = null;
        String courseCommentComment = null;
        CommentInfo.CurrentLevelResources mCourseCommentCurrentLevelResources = null;
        int courseCommentLikeCountGreaterThan0ViewVISIBLEViewGONE = 0;
        String courseCommentThumbAvatar = null;
        List<String> courseCommentRoles = null;
        String courseCommentUsername = null;
        boolean courseCommentLikeCountGreaterThan0 = false;
        int courseCommentLikeCount1 = 0;
        boolean clubMemberInfoDTONotMember = false;
        boolean hideClubIcon = false;
        int avatarImageVisibility = 0;

        // With a null comment, deleted stays false and likedCount stays 0, so the level badge
        // stays VISIBLE with a null URL, the like count is GONE and the club icon is GONE because
        // there is no club info.
        if ((dirtyFlags & 0x3L) != 0) {



                if (courseComment != null) {
                    // read courseComment.deleted
                    courseCommentDeleted = courseComment.getDeleted();
                    // read courseComment.likedCount
                    courseCommentLikeCount1 = courseComment.getLikedCount();
                    // read courseComment.roles
                    courseCommentRoles = courseComment.getRoles();
                    // read courseComment.username
                    courseCommentUsername = courseComment.getUsername();
                    // read courseComment.clubMemberInfoDTO
                    mCourseCommentClubMemberInfoDTO = courseComment.getClubMemberInfoDTO();
                    // read courseComment.thumbAvatar
                    courseCommentThumbAvatar = courseComment.getThumbAvatar();
                    // read courseComment.likeCount
                    courseCommentLikeCount = courseComment.getLikeCount();
                    // read courseComment.comment
                    courseCommentComment = courseComment.getComment();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Of these four bits, only 0x400 (not deleted) is tested later: it gates the
                // membership read, so deleted comments skip it.
                if(courseCommentDeleted) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read courseComment.deleted ? View.GONE : View.VISIBLE
                courseCommentDeletedViewGONEViewVISIBLE = ((courseCommentDeleted) ? (View.GONE) : (View.VISIBLE));
                // read courseComment.likedCount > 0
                courseCommentLikeCountGreaterThan0 = (courseCommentLikeCount1) > (0);
                // read RoleUtils.isCoachOrOfficialRole(courseComment.roles)
                roleUtilsIsCoachOrOfficialRole = RoleUtils.isCoachOrOfficialRole(courseCommentRoles);
            if((dirtyFlags & 0x3L) != 0) {
                if(courseCommentLikeCountGreaterThan0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // 0x4 (not coach or official) gates the level-resources read below, so coach and
                // official roles never fetch a badge.
                if(roleUtilsIsCoachOrOfficialRole) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read courseComment.clubMemberInfoDTO.icon
                mCourseCommentClubMemberInfoDTOIcon = (mCourseCommentClubMemberInfoDTO != null) ? mCourseCommentClubMemberInfoDTO.getIcon() : null;
                // read courseComment.likedCount > 0 ? View.VISIBLE : View.GONE
                courseCommentLikeCountGreaterThan0ViewVISIBLEViewGONE = ((courseCommentLikeCountGreaterThan0) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x400L) != 0) {

                // read !courseComment.clubMemberInfoDTO.memberOf, true without club info
                clubMemberInfoDTONotMember = (mCourseCommentClubMemberInfoDTO != null) ? !mCourseCommentClubMemberInfoDTO.getMemberOf() : true;
        }
        // Only reached when the roles are neither coach nor official. Either the comment or its
        // level resources may be null, which leaves the badge URL null.
        if ((dirtyFlags & 0x4L) != 0) {

                // read courseComment.currentLevelResources.numberImg
                if (courseComment != null) {
                    mCourseCommentCurrentLevelResources = courseComment.getCurrentLevelResources();
                }
                if (mCourseCommentCurrentLevelResources != null) {
                    mCourseCommentCurrentLevelResourcesNumberImg = mCourseCommentCurrentLevelResources.getNumberImg();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read RoleUtils.isCoachOrOfficialRole(courseComment.roles) ? null : courseComment.currentLevelResources.numberImg
                if (roleUtilsIsCoachOrOfficialRole) {
                    mCourseCommentCurrentLevelResourcesNumberImg = null;
                }
                // read courseComment.deleted ? true : !memberOf
                hideClubIcon = (courseCommentDeleted) ? (true) : (clubMemberInfoDTONotMember);
            if((dirtyFlags & 0x3L) != 0) {
                if(hideClubIcon) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                avatarImageVisibility = ((hideClubIcon) ? (View.GONE) : (View.VISIBLE));
        }
        else {
                mCourseCommentCurrentLevelResourcesNumberImg = null;
        }
        // All views are written in one pass: each visibility is set just before that view's image
        // URL or text.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageLoader.showImgUrl(this.thumbImage, courseCommentThumbAvatar, 0, 0, 0.0F, true, null);
            this.avatarImage.setVisibility(avatarImageVisibility);
            ImageLoader.showImgUrl(this.avatarImage, mCourseCommentClubMemberInfoDTOIcon, 0, 0, 0.0F, false, null);
            this.levelImage.setVisibility(courseCommentDeletedViewGONEViewVISIBLE);
            ImageLoader.showImgUrl(this.levelImage, mCourseCommentCurrentLevelResourcesNumberImg, 0, 0, 0.0F, false, null);
            TextViewBindingAdapter.setText(this.commentText, courseCommentComment);
            TextViewBindingAdapter.setText(this.likeCountView, courseCommentLikeCount);
            this.likeCountView.setVisibility(courseCommentLikeCountGreaterThan0ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.usernameView, courseCommentUsername);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
