/*
 * Concrete binding that renders a HomeLatestWeek into a live-course list item. The constructor
 * maps 28 view slots from the root via mapBindings, passes most of them to LiveCourseItemBinding,
 * and keeps four of them here. setHomeContent stores the value, sets dirty bit 2 and requests a
 * rebind, while invalidateAll sets bit 4. executeBindings takes and clears the flags under the
 * lock, derives texts, image URL, background and visibilities, then writes them to the views only
 * when bit 2 or 4 was set. The listener is stored without marking anything dirty.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.datasource.entity.HomeContent;
import com.sysato.taurus.ui.main.datasource.entity.HomeLatestWeek;
import com.sysato.taurus_common.player.LivePlayerView;
import com.sysato.taurus_common.widget.ImageOverlapView;
import com.sysato.taurus_common.widget.ScaleAnimViewConstraint;
import com.sysato.taurus_common.widget.TaurusTextView;

public class ItemLiveCourseListItemBinding extends LiveCourseItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 8–27 of the bindings array; slots 0–7 are the views found through
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ScaleAnimViewConstraint rootLayout;

    // bit 2: homeContent changed, bit 4: invalidateAll; higher bits record the chosen branches
    private long dirtyFlags;

    /**
     * Views held only here: they have bindings but are not passed to the base constructor.
     */
    private final TextView waitingText;
    private final TextView endedText;
    private final ImageView coachThumb;

    static {
        sIncludes = null;
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(2131362287, 8);
        sViewsWithIds.put(2131363443, 9);
        sViewsWithIds.put(R.id.clHomeLiveLayout, 10);
        sViewsWithIds.put(R.id.player_view, 11);
        sViewsWithIds.put(R.id.tvLabels, 12);
        sViewsWithIds.put(R.id.tvRecommend, 13);
        sViewsWithIds.put(2131363552, 14);
        sViewsWithIds.put(2131363551, 15);
        sViewsWithIds.put(2131363451, 16);
        sViewsWithIds.put(R.id.lottie_time, 17);
        sViewsWithIds.put(R.id.tv_time, 18);
        sViewsWithIds.put(R.id.v_started, 19);
        sViewsWithIds.put(R.id.tv_started, 20);
        sViewsWithIds.put(2131363452, 21);
        sViewsWithIds.put(R.id.tv_time_txt, 22);
        sViewsWithIds.put(2131365058, 23);
        sViewsWithIds.put(R.id.loading_ani, 24);
        sViewsWithIds.put(2131363022, 25);
        sViewsWithIds.put(2131363450, 26);
        sViewsWithIds.put(2131363197, 27);
    }

    public ItemLiveCourseListItemBinding(DataBindingComponent bindingComponent, View root) {
        // 28 is the array size, covering slots 0 through 27.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets setters that run during binding
            // queue a fresh pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomeLatestWeek homeContent = this.homeContent;
        // 6 is bits 2 and 4, meaning content changed or a full invalidate.
        long contentDirty = dirtyFlags & 6L;
        String contentName = null;
        String memberTip = null;
        int endedVisibility;
        int waitingVisibility;
        int memberTipVisibility;
        String btnText;
        String coachThumbUrl;
        Drawable btnBackground;
        boolean memberCourse;
        String reservedTip;
        if (contentDirty != 0L) {
            boolean reservedWaiting;
            boolean ended;
            boolean memberSpecialCourse;
            HomeContent content;
            // With null content every derived value is empty. For example, the member tip, waiting
            // and ended views all end up GONE (8), and the button stays VISIBLE (0) because
            // reservedNotEnded stays false.
            if (homeContent != null) {
                memberCourse = homeContent.getMemberCourse();
                reservedWaiting = homeContent.getReservedWaiting();
                ended = homeContent.getEnded();
                memberSpecialCourse = homeContent.getMemberSpecialCourse();
                btnText = homeContent.btnText();
                coachThumbUrl = homeContent.getCoachThumbUrl();
                btnBackground = homeContent.getBtnBackground();
                content = homeContent.getContent();
                memberTip = homeContent.getMemberTxtTip();
                reservedTip = homeContent.getReservedTip();
            } else {
                btnText = null;
                coachThumbUrl = null;
                btnBackground = null;
                content = null;
                memberTip = null;
                reservedTip = null;
                memberCourse = false;
                reservedWaiting = false;
                ended = false;
                memberSpecialCourse = false;
            }
            if (contentDirty != 0L) {
                // Bit 8 marks a non-member course and is what later permits reading
                // getReservedNotEnded.
                dirtyFlags = memberCourse ? dirtyFlags | 16L : dirtyFlags | 8L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                if (memberSpecialCourse) {
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 2048L;
                }
            }
            boolean notMemberCourse = !memberCourse;
            // 0 = VISIBLE, 8 = GONE
            memberTipVisibility = memberSpecialCourse ? 0 : 8;
            if (content != null) {
                contentName = content.getName();
            }
            // Waiting and ended apply only to non-member courses. For example, reservedWaiting
            // true with memberCourse false gives waitingVisibility 0.
            boolean showWaiting = reservedWaiting & notMemberCourse;
            boolean showEnded = notMemberCourse & ended;
            if ((dirtyFlags & 6L) != 0L) {
                if (showWaiting) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
            if ((dirtyFlags & 6L) != 0L) {
                if (showEnded) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }
            endedVisibility = showEnded ? 0 : 8;
            waitingVisibility = showWaiting ? 0 : 8;
        } else {
            btnBackground = null;
            reservedTip = null;
            btnText = null;
            coachThumbUrl = null;
            endedVisibility = 0;
            memberCourse = false;
            waitingVisibility = 0;
            memberTipVisibility = 0;
        }
        boolean reservedNotEnded;
        // Read only for non-member courses with content; a member course overrides the value just
        // below anyway.
        if ((dirtyFlags & 8L) != 0L && homeContent != null) {
            reservedNotEnded = homeContent.getReservedNotEnded();
        } else {
            reservedNotEnded = false;
        }
        long buttonDirty = dirtyFlags & 6L;
        int buttonVisibility;
        if (buttonDirty != 0L) {
            // member courses always hide the button
            if (memberCourse) {
                reservedNotEnded = true;
            }
            if (buttonDirty != 0L) {
                if (reservedNotEnded) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }
            // Example: a member course forces true, giving GONE (8). A non-member course whose
            // reservedNotEnded is false gives VISIBLE (0).
            buttonVisibility = reservedNotEnded ? 8 : 0;
        } else {
            buttonVisibility = 0;
        }
        if ((dirtyFlags & 6L) != 0L) {
            // A null URL still goes to ImageLoader, and the error placeholder resource is passed
            // as a fallback.
            ImageLoader.showImgUrl(this.coachThumb, coachThumbUrl, 0, R.mipmap.icon_img_error_place_holder, 0.0F, false, ImageView.ScaleType.CENTER_CROP);
            this.waitingText.setVisibility(waitingVisibility);
            this.endedText.setVisibility(endedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentNameText, contentName);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.actionButton, btnBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, btnText);
            this.actionButton.setVisibility(buttonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberTipText, memberTip);
            this.memberTipText.setVisibility(memberTipVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reservedTipText, reservedTip);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so earlier bits are replaced; bit 4 alone still makes the
            // next pass apply every view.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setHomeContent(HomeLatestWeek homeContent) {
        this.homeContent = homeContent;
        synchronized(this) {
            // ORs bit 2 so that a pending invalidate bit is kept.
            this.dirtyFlags = this.dirtyFlags | 2;
        }
        notifyPropertyChanged(BR.homeContent);
        super.requestRebind();
    }

    @Override
    public void setListener(HomeContentListener listener) {
        // No dirty bit or rebind: executeBindings never reads the listener, so a change has no
        // effect on the views.
        this.listener = listener;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for unknown ids so that the caller can tell the variable does not belong
        // to this layout.
        if (BR.listener == variableId) {
            setListener((HomeContentListener) value);
        } else if (BR.homeContent == variableId) {
            setHomeContent((HomeLatestWeek) value);
        } else {
            return false;
        }
        return true;
    }

    private ItemLiveCourseListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow the mapBindings layout. Slots 2, 4, 6 and 7 go to the base class and are
        // later reused through contentNameText, actionButton, memberTipText and reservedTipText.
        // The 0 is the local field count, since nothing is observed.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[10], (RelativeLayout) bindings[8],
                (ImageView) bindings[25], (ImageOverlapView) bindings[27], (ImageView) bindings[9],
                (FrameLayout) bindings[26], (LinearLayout) bindings[16], (LinearLayout) bindings[21],
                (LinearLayout) bindings[15], (LinearLayout) bindings[14], (ProgressBar) bindings[24],
                (FrameLayout) bindings[17], (LivePlayerView) bindings[11], (TextView) bindings[2],
                (TextView) bindings[23], (TextView) bindings[12], (TextView) bindings[4], (TextView) bindings[6],
                (TextView) bindings[13], (TextView) bindings[20], (TextView) bindings[7],
                (Chronometer) bindings[18], (TaurusTextView) bindings[22], (View) bindings[19]);
        // Starts with every bit set until invalidateAll below resets the flags to 4, so the first
        // pass binds everything.
        this.dirtyFlags = -1;
        ScaleAnimViewConstraint rootLayout = (ScaleAnimViewConstraint) bindings[0];
        this.rootLayout = rootLayout;
        // Clears the data-binding tags that mapBindings used to find the tagged views.
        rootLayout.setTag(null);
        this.coachThumb = (ImageView) bindings[1];
        this.coachThumb.setTag(null);
        this.waitingText = (TextView) bindings[3];
        this.waitingText.setTag(null);
        this.endedText = (TextView) bindings[5];
        this.endedText.setTag(null);
        this.contentNameText.setTag(null);
        this.actionButton.setTag(null);
        this.memberTipText.setTag(null);
        this.reservedTipText.setTag(null);
        // Links the root view to this binding so that later bind lookups on it return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

}
