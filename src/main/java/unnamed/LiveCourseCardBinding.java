/*
 * Binds a live-course card rooted in a ScaleAnimViewConstraint to a HomeContent and a
 * HomeContentListener. The constructor maps 29 slots: slots 0 to 9 have no entry in the id table,
 * and slots 1, 3, 5, 8 and 9 are kept in private fields because the superclass receives none of
 * them. setHomeContent stores the content, sets dirty bit 2 and requests a rebind; executeBindings
 * then reads the content and its LiveInfo once, derives texts, background and visibilities, and
 * writes them all in a single block. setListener only stores the listener and schedules nothing.
 */
package unnamed;

import androidx.databinding.adapters.ViewBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.datasource.entity.HomeContent;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.datasource.entity.LiveInfo;
import com.sysato.taurus_common.player.LivePlayerView;
import com.sysato.taurus_common.widget.ImageOverlapView;
import com.sysato.taurus_common.widget.ScaleAnimViewConstraint;

public class LiveCourseCardBinding extends CardBindingBase {
    public LiveCourseCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private LiveCourseCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets slots 2, 4, 6, 7 and 10 to 28 in the order of its own parameter
        // list, not in slot order.
        super(bindingComponent, root, 0, (SafeLottieAnimationView) bindings[19], (ConstraintLayout) bindings[12], (RelativeLayout) bindings[10], (ImageView) bindings[25], (ImageOverlapView) bindings[27], (ImageView) bindings[11], (FrameLayout) bindings[26], (LinearLayout) bindings[18], (LinearLayout) bindings[21], (LinearLayout) bindings[17], (LinearLayout) bindings[16], (ProgressBar) bindings[24], (LivePlayerView) bindings[13], (FrameLayout) bindings[28], (TextView) bindings[2], (TextView) bindings[23], (TextView) bindings[14], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[15], (TextView) bindings[7], (Chronometer) bindings[20], (TextView) bindings[22]);
        this.rootLayout = (ScaleAnimViewConstraint) bindings[0];
        this.rootLayout.setTag(null);
        this.coverImage = (ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        this.tagLayout = (LinearLayout) bindings[8];
        this.tagLayout.setTag(null);
        this.nameText = (TextView) bindings[9];
        this.nameText.setTag(null);
        // These four are superclass fields already assigned by super; their tags are cleared here
        // like those of the private views.
        this.nameView.setTag(null);
        this.actionButton.setTag(null);
        this.memberTipView.setTag(null);
        this.reservedTipView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 is the full-refresh bit; it lies inside the mask 6 that executeBindings tests,
            // so a refresh redoes every view write exactly as a new HomeContent does.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than listener or homeContent; a variable of the wrong
        // type for a known id fails the cast with ClassCastException.
        if (BR.listener == variableId) {
            setListener((HomeContentListener) variable);
        } else if (BR.homeContent == variableId) {
            setHomeContent((HomeContent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHomeContent(@Nullable HomeContent homeContent) {
        this.homeContent = homeContent;
        synchronized(this) {
            // Bit 2 marks the content as changed; with bit 4 it makes up the mask 6 tested in
            // executeBindings.
            this.mDirtyFlags |= 2L;
        }
        // Observers of this binding hear about the homeContent property first, then requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(BR.homeContent);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable HomeContentListener listener) {
        // The listener is only stored: no dirty bit is set and no rebind is requested.
        this.listener = listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter running during this
            // pass marks a new rebind instead of having its bit wiped afterwards.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HomeContent homeContent = this.homeContent;
        // Nonzero only when bit 2 or 4 is set, that is after setHomeContent or invalidateAll; when
        // zero, no view is updated.
        long contentChanged = dirtyFlags & 6L;
        LiveInfo liveInfo = null;
        Drawable actionButtonBackground;
        String liveText;
        int timeTextVisibility;
        int titleTextVisibility;
        String name;
        String memberTip;
        String btnText;
        String coverUrl;
        int tagLayoutVisibility;
        int memberTipVisibility;
        boolean isMemberCourse;
        String reservedTip;
        if (contentChanged != 0L) {
            boolean isToday;
            boolean isEmpty;
            // A null content leaves every value null or false: texts are set to null, the member
            // tip, tag layout, time text and title text become GONE, and the action button stays
            // visible because the LiveInfo lookup also yields false.
            if (homeContent != null) {
                isToday = homeContent.isToday();
                isMemberCourse = homeContent.isMemberCourse();
                name = homeContent.getName();
                memberTip = homeContent.getMemberTxtCardBtnTip();
                btnText = homeContent.btnText();
                liveInfo = homeContent.getLiveInfo();
                coverUrl = homeContent.coachThumbUrl();
                isEmpty = homeContent.isEmpty();
                actionButtonBackground = homeContent.btnBackground();
            } else {
                actionButtonBackground = null;
                name = null;
                memberTip = null;
                btnText = null;
                liveInfo = null;
                coverUrl = null;
                isToday = false;
                isMemberCourse = false;
                isEmpty = false;
            }
            if (contentChanged != 0L) {
                dirtyFlags |= isToday ? 65536L : 32768L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                if (isMemberCourse) {
                    // Bit 0x80 is set only for non-member courses; it gates the isReservedNotEnded
                    // lookup further down, so a member course never queries it.
                    dirtyFlags = dirtyFlags | 0x40L | 0x100L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x80L;
                }
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= isEmpty ? 16384L : 8192L;
            }
            // Picks one of two string resources by isToday, resolved through nameText's resources,
            // and the result becomes nameText's text.
            liveText = this.nameText.getResources().getString(isToday ? 2132018848 : 2132018849);
            boolean notMemberCourse = !isMemberCourse;
            // 0 and 8 are View.VISIBLE and View.GONE: the member tip shows only for a member
            // course, and tagLayout only when isEmpty is true.
            memberTipVisibility = isMemberCourse ? 0 : 8;
            tagLayoutVisibility = isEmpty ? 0 : 8;
            boolean inSchedule;
            boolean isEnd;
            if (liveInfo != null) {
                inSchedule = liveInfo.isReservedWaiting();
                isEnd = liveInfo.isEnded();
                reservedTip = liveInfo.reservedTip();
            } else {
                reservedTip = null;
                inSchedule = false;
                isEnd = false;
            }
            // Time text shows only for a non-member course whose LiveInfo reports reserved
            // waiting, title text only for a non-member course whose live has ended; for example a
            // member course with an ended live gives showTitle false, so titleText is GONE.
            boolean showTime = inSchedule & notMemberCourse;
            boolean showTitle = notMemberCourse & isEnd;
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= showTime ? 4096L : 2048L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= showTitle ? 1024L : 512L;
            }
            timeTextVisibility = showTime ? 0 : 8;
            titleTextVisibility = showTitle ? 0 : 8;
        } else {
            name = null;
            memberTip = null;
            actionButtonBackground = null;
            btnText = null;
            reservedTip = null;
            coverUrl = null;
            liveText = null;
            timeTextVisibility = 0;
            isMemberCourse = false;
            titleTextVisibility = 0;
            tagLayoutVisibility = 0;
            memberTipVisibility = 0;
        }
        boolean reservedNotEnded;
        // True only for a changed non-member course whose LiveInfo exists and reports reserved and
        // not ended; every other case gives false.
        if ((0x80L & dirtyFlags) != 0L && liveInfo != null) {
            reservedNotEnded = liveInfo.isReservedNotEnded();
        } else {
            reservedNotEnded = false;
        }
        long buttonChanged = dirtyFlags & 6L;
        int actionButtonVisibility;
        if (buttonChanged != 0L) {
            // Member courses force the value true, which hides the action button. Example: a
            // non-member with a reserved, not-ended live also hides it, while a non-member with
            // null LiveInfo keeps it visible.
            if (isMemberCourse) {
                reservedNotEnded = true;
            }
            if (buttonChanged != 0L) {
                dirtyFlags |= reservedNotEnded ? 16L : 8L;
            }
            actionButtonVisibility = reservedNotEnded ? 8 : 0;
        } else {
            actionButtonVisibility = 0;
        }
        if ((dirtyFlags & 6L) != 0L) {
            // All view writes sit in this one block after every value is computed; coverImage gets
            // coverUrl through ImageBindingAdapter.showImgUrl with the error placeholder mipmap
            // and CENTER_CROP.
            ImageBindingAdapter.showImgUrl(this.coverImage, coverUrl, 0, R.mipmap.icon_img_error_place_holder, 0.0F, false, ImageView.ScaleType.CENTER_CROP);
            this.timeText.setVisibility(timeTextVisibility);
            this.titleText.setVisibility(titleTextVisibility);
            this.tagLayout.setVisibility(tagLayoutVisibility);
            TextViewBindingAdapter.setText(this.nameText, liveText);
            TextViewBindingAdapter.setText(this.nameView, name);
            ViewBindingAdapter.setBackground(this.actionButton, actionButtonBackground);
            TextViewBindingAdapter.setText(this.actionButton, btnText);
            this.actionButton.setVisibility(actionButtonVisibility);
            TextViewBindingAdapter.setText(this.memberTipView, memberTip);
            this.memberTipView.setVisibility(memberTipVisibility);
            TextViewBindingAdapter.setText(this.reservedTipView, reservedTip);
        }

    }

    // dirty flag
    private long mDirtyFlags = -1L;
    /**
     * Private because only this class assigns it, from slot 0, and clears its tag in the
     * constructor.
     */
    @NonNull
    private final ScaleAnimViewConstraint rootLayout;
    @NonNull
    private final ImageView coverImage;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final LinearLayout tagLayout;
    @NonNull
    private final TextView nameText;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Entries give slots 10 to 28, so the 29 passed to mapBindings is one above the highest
        // slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362287, 10);
        sViewsWithIds.put(2131363443, 11);
        sViewsWithIds.put(R.id.clHomeLiveLayout, 12);
        sViewsWithIds.put(R.id.player_view, 13);
        sViewsWithIds.put(R.id.tvLabels, 14);
        sViewsWithIds.put(R.id.tvRecommend, 15);
        sViewsWithIds.put(2131363552, 16);
        sViewsWithIds.put(2131363551, 17);
        sViewsWithIds.put(2131363451, 18);
        sViewsWithIds.put(R.id.ani_time, 19);
        sViewsWithIds.put(R.id.tv_time, 20);
        sViewsWithIds.put(2131363452, 21);
        sViewsWithIds.put(R.id.tv_time_txt, 22);
        sViewsWithIds.put(2131365058, 23);
        sViewsWithIds.put(R.id.loading_ani, 24);
        sViewsWithIds.put(2131363022, 25);
        sViewsWithIds.put(2131363450, 26);
        sViewsWithIds.put(2131363197, 27);
        sViewsWithIds.put(R.id.rlEndLayout, 28);
    }
}
