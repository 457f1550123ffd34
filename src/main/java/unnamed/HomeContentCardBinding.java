/*
 * Concrete binding for a home content card that turns a HomeContent and its LiveInfo into text,
 * image, background and visibility values on the card's views. Setters mark bits in mDirtyFlags
 * and request a rebind. executeBindings snapshots and clears those bits under a lock, derives
 * every value, and applies them only when the content bit 0x2 or the invalidate bit 0x4 was set.
 * Member courses show the member tip and hide the button, the ended tag and the reserved waiting
 * tip, while the ended overlay and title follow only LiveInfo.isEnded. If the view stub has been
 * inflated, its binding is refreshed at the end of each pass.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.sysato.taurus.ui.main.datasource.entity.HomeContent;
import com.sysato.taurus_common.datasource.entity.LiveInfo;

public class HomeContentCardBinding extends HomeContentBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps seven view ids to binding slots 10 to 16, which the super constructor casts to the base
     * class's typed fields.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(2131362287, 10);
        viewIdMap.put(R.id.mine_live_course_bg, 11);
        viewIdMap.put(R.id.tvLabel, 12);
        viewIdMap.put(2131363472, 13);
        viewIdMap.put(2131363471, 14);
        viewIdMap.put(R.id.vs_time, 15);
        viewIdMap.put(2131363197, 16);
    }
    /**
     * Bit 0x2 marks a new homeContent and 0x4 a full invalidate. Higher bits are set only on the
     * local copy in executeBindings, to record which branch each condition took. The initial
     * all-ones value is replaced by 0x4 in the constructor.
     */
    private long mDirtyFlags = -1L;
    private final com.sysato.taurus_common.widget.ScaleAnimFrameLayout frameLayout;
    private final android.widget.ImageView image;
    private final android.widget.TextView reservedWaitingTip;
    private final android.widget.TextView endedTag;
    private final android.view.View endedOverlay;
    private final android.widget.TextView endedTitle;

    public HomeContentCardBinding(DataBindingComponent bindingComponent, View root) {
        // Seventeen slots: slots 10 to 16 come from viewIdMap, and the rest are the views bound
        // directly by this class and its base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewIdMap));
    }
    private HomeContentCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the id-mapped views and slots 2, 4, 6 and 7 to the base class. Slot 15 is a
        // ViewStub, wrapped in a ViewStubProxy so it can be inflated later.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.sysato.taurus_common.widget.ImageOverlapView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , new ViewStubProxy((ViewStub) bindings[15])
            );
        this.frameLayout = (com.sysato.taurus_common.widget.ScaleAnimFrameLayout) bindings[0];
        // Each bound view's tag is cleared after mapping, including the four text views held by
        // the base class.
        this.frameLayout.setTag(null);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.reservedWaitingTip = (android.widget.TextView) bindings[3];
        this.reservedWaitingTip.setTag(null);
        this.endedTag = (android.widget.TextView) bindings[5];
        this.endedTag.setTag(null);
        this.endedOverlay = (android.view.View) bindings[8];
        this.endedOverlay.setTag(null);
        this.endedTitle = (android.widget.TextView) bindings[9];
        this.endedTitle.setTag(null);
        this.firstTextView.setTag(null);
        this.thirdTextView.setTag(null);
        this.fourthTextView.setTag(null);
        this.fifthTextView.setTag(null);
        // Links any binding created when the stub inflates to this card binding.
        this.viewStubProxy.setContainingBinding(this);
        setRootTag(root);
        // Sets bit 0x4 so the first pass applies every value even before homeContent is set. With
        // a null homeContent, that pass sets null texts and a null image url, hides the tips, the
        // ended views and the ended tag, and leaves the button visible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit remains, that is, between a setter or invalidateAll and the
            // next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // listener and homeContent are the only ids handled. Any other id returns false so the
        // caller knows the variable was not consumed.
        if (BR.listener == variableId) {
            setListener((HomeContentListener) variable);
        }
        else if (BR.homeContent == variableId) {
            setHomeContent((com.sysato.taurus.ui.main.datasource.entity.HomeContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeContent(com.sysato.taurus.ui.main.datasource.entity.HomeContent HomeContent) {
        this.homeContent = HomeContent;
        synchronized(this) {
            // ORs instead of assigning, so a pending invalidate bit survives.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's homeContent property before scheduling the rebind.
        notifyPropertyChanged(BR.homeContent);
        super.requestRebind();
    }

    @Override
    public void setListener(HomeContentListener Listener) {
        // Only stores the reference: it sets no dirty bit and requests no rebind.
        listener = Listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so a setter that runs during this pass
            // marks fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeContent homeContent = this.homeContent;
        // Nonzero when either the 0x2 content bit or the 0x4 invalidate bit is set.
        long homeContentChanged = dirtyFlags & 0x6L;
        LiveInfo homeContentLiveInfo = null;
        String homeContentCoachUrl;
        int memberTipVisibility;
        Drawable homeContentBtnBackground;
        int endedTagVisibility;
        String androidTextMemberTip;
        String androidTextBtn;
        int reservedWaitingTipVisibility;
        String liveInfoReservedTip;
        boolean homeContentMemberCourse;
        String homeContentName;
        int endedVisibility;

        if (homeContentChanged != 0) {
            if (homeContent != null) {
                homeContentMemberCourse = homeContent.isMemberCourse();
                homeContentCoachUrl = homeContent.coachUrl();
                homeContentName = homeContent.getName();
                androidTextMemberTip = homeContent.getMemberTxtCardBtnTip();
                androidTextBtn = homeContent.btnText();
                homeContentLiveInfo = homeContent.getLiveInfo();
                homeContentBtnBackground = homeContent.btnBackground();
            } else {
                // A null homeContent gives null texts and a null drawable, and counts as a
                // non-member course.
                homeContentBtnBackground = null;
                homeContentCoachUrl = null;
                homeContentName = null;
                androidTextMemberTip = null;
                androidTextBtn = null;
                homeContentLiveInfo = null;
                homeContentMemberCourse = false;
            }
            if (homeContentChanged != 0) {
                // Member courses record bits 0x40 and 0x400, non-member courses 0x20 and 0x200.
                // Only 0x200 is read later, to gate the isReservedNotEnded call.
                if (homeContentMemberCourse) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x400L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x200L;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so the member tip shows only for member
            // courses.
            memberTipVisibility = homeContentMemberCourse ? 0 : 8;
            boolean notMemberCourse = !homeContentMemberCourse;
            boolean liveInfoEnded;
            boolean liveInfoReservedWaiting;
            // Without LiveInfo, the card counts as neither ended nor reserved-waiting and has no
            // reserved tip.
            if (homeContentLiveInfo != null) {
                liveInfoEnded = homeContentLiveInfo.isEnded();
                liveInfoReservedTip = homeContentLiveInfo.reservedTip();
                liveInfoReservedWaiting = homeContentLiveInfo.isReservedWaiting();
            } else {
                liveInfoReservedTip = null;
                liveInfoEnded = false;
                liveInfoReservedWaiting = false;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= liveInfoEnded ? 0x100L : 0x80L;
            }
            // The ended overlay and title ignore membership, so a member course whose live has
            // ended still shows them.
            endedVisibility = liveInfoEnded ? 0 : 8;
            // Example: notMemberCourse true and liveInfoEnded true gives endedTagVisibility 0,
            // while a member course always gives 8. The reserved waiting tip follows the same rule
            // with isReservedWaiting.
            boolean showEndedTag = notMemberCourse & liveInfoEnded;
            boolean showReservedWaitingTip = notMemberCourse & liveInfoReservedWaiting;
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= showEndedTag ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= showReservedWaitingTip ? 0x4000L : 0x2000L;
            }
            endedTagVisibility = showEndedTag ? 0 : 8;
            reservedWaitingTipVisibility = showReservedWaitingTip ? 0 : 8;
        } else {
            // With neither tracked bit set, these defaults never reach the views, because the
            // update block below checks the same 0x6 mask.
            liveInfoReservedTip = null;
            androidTextMemberTip = null;
            homeContentName = null;
            homeContentCoachUrl = null;
            androidTextBtn = null;
            homeContentBtnBackground = null;
            memberTipVisibility = 0;
            endedTagVisibility = 0;
            homeContentMemberCourse = false;
            reservedWaitingTipVisibility = 0;
            endedVisibility = 0;
        }
        boolean liveInfoReservedNotEnded;
        // isReservedNotEnded is queried only on the non-member branch (bit 0x200) and only when
        // LiveInfo is present; otherwise the value is false.
        if ((dirtyFlags & 0x200L) != 0 && homeContentLiveInfo != null) {
            liveInfoReservedNotEnded = homeContentLiveInfo.isReservedNotEnded();
        } else {
            liveInfoReservedNotEnded = false;
        }
        long btnChanged = dirtyFlags & 0x6L;
        int btnVisibility;
        if (btnChanged != 0) {
            // member courses hide the button as well
            if (homeContentMemberCourse) {
                // Example: a member course forces this to true, so btnVisibility is 8. A
                // non-member course with null LiveInfo leaves it false, so the button stays
                // visible (0).
                liveInfoReservedNotEnded = true;
            }
            if (btnChanged != 0) {
                dirtyFlags |= liveInfoReservedNotEnded ? 0x10L : 0x8L;
            }
            btnVisibility = liveInfoReservedNotEnded ? 8 : 0;
        } else {
            btnVisibility = 0;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Loads the coach image with center-crop and the error placeholder drawable, passing
            // zero or false for the other arguments. A null url is passed through as is.
            ImageBindingAdapter.showImgUrl(this.image, homeContentCoachUrl, 0, R.mipmap.icon_img_error_place_holder, 0.0F, false, ImageView.ScaleType.CENTER_CROP);
            this.reservedWaitingTip.setVisibility(reservedWaitingTipVisibility);
            this.endedTag.setVisibility(endedTagVisibility);
            this.endedOverlay.setVisibility(endedVisibility);
            this.endedTitle.setVisibility(endedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTextView, homeContentName);
            // The button's background, text and visibility are all applied to thirdTextView.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.thirdTextView, homeContentBtnBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdTextView, androidTextBtn);
            this.thirdTextView.setVisibility(btnVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthTextView, androidTextMemberTip);
            this.fourthTextView.setVisibility(memberTipVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fifthTextView, liveInfoReservedTip);
        }
        // Runs the stub's binding only after the stub has been inflated; before that, getBinding
        // returns null.
        if (this.viewStubProxy.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.viewStubProxy.getBinding());
        }
    }
}
