/*
 * Fills one course card from a HomeLatestWeek: the coach image, waiting and ended badges, a
 * new-course badge, the prompt and name text, the button's text, background and visibility, a
 * member tip and a reserved tip. setHomeContent stores the item, sets dirty bit 0x1 and requests a
 * rebind, and invalidateAll sets bit 0x2. executeBindings later takes and clears the bits under
 * the instance lock. It derives every text and visibility only when bit 0x1 or 0x2 is set, then
 * writes them all to the views. A member-special course hides the waiting and ended badges and the
 * button, and shows the member tip.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.datasource.entity.ContentSchedule;
import com.sysato.taurus.ui.main.datasource.entity.HomeContent;
import com.sysato.taurus.ui.main.datasource.entity.HomeLatestWeek;
import com.sysato.taurus_common.widget.ImageOverlapView;
import com.sysato.taurus_common.widget.ScaleAnimViewConstraint;
import com.sysato.taurus_common.widget.TaurusTextView;

import java.util.List;

public class ItemConflagrationCourseItemBindingImpl extends HomeLatestWeekBinding {

    /**
     * There are no included layouts, so mapping relies only on view tags and the ID table below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots 10 through 28 of the 29-slot array built by mapBindings; slots 0
     * through 9 are filled from tagged views.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ScaleAnimViewConstraint scaleAnimRoot;
    private final ImageView coachAvatar;
    private final TextView reservedBadge;
    private final TextView statusText;
    private final TextView newCourseBadge;
    /**
     * Pending-change bits, guarded by synchronized(this). Only bits 0x1 and 0x2 cause values to be
     * recomputed; the higher bits only record which branch the last pass took.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.area_coach, 10);
        sViewsWithIds.put(R.id.reserved_coach_name, 11);
        sViewsWithIds.put(R.id.reserved_left_guide, 12);
        sViewsWithIds.put(R.id.reserved_left_icon, 13);
        sViewsWithIds.put(R.id.reserved_tip, 14);
        sViewsWithIds.put(R.id.reserved_progress_bar, 15);
        sViewsWithIds.put(R.id.reserved_start_chronometer, 16);
        sViewsWithIds.put(R.id.back_corner, 17);
        sViewsWithIds.put(R.id.no_reservation_bottom_anchor, 18);
        sViewsWithIds.put(R.id.reserved_status_text, 19);
        sViewsWithIds.put(R.id.reserved_course_status, 20);
        sViewsWithIds.put(R.id.no_reservation_guide, 21);
        sViewsWithIds.put(R.id.reserved_back_corner, 22);
        sViewsWithIds.put(R.id.latest_user_group, 23);
        sViewsWithIds.put(R.id.album_placeholder, 24);
        sViewsWithIds.put(R.id.album_foreground, 25);
        sViewsWithIds.put(R.id.liked_icon, 26);
        sViewsWithIds.put(R.id.liked_avatars, 27);
        sViewsWithIds.put(R.id.view_show_delay, 28);
    }

    public ItemConflagrationCourseItemBindingImpl(DataBindingComponent bindingComponent, final View root) {
        // Maps the 29 views of the root once, then hands the resulting array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters use, so a bit set from another thread is
        // seen.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot and clears it under the lock, so bits set while this pass runs stay
        // pending for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final HomeLatestWeek homeContent = this.homeContent;
        // Bit 1 comes from setHomeContent and bit 2 from invalidateAll; either one means every
        // value is recomputed.
        final long contentDirtyFlags = dirtyFlags & 3L;
        String btnText = null;
        String statusText;
        int endedVisibility;
        int waitingVisibility;
        int avatarsVisibility;
        String promptMsg;
        String coachThumbUrl;
        Drawable drawable;
        int newCourseVisibility;
        String reservedTip;
        String memberTxtTip;
        int memberTipVisibility;
        String name;
        boolean memberSpecialCourse;
        if (contentDirtyFlags != 0L) {
            boolean beEnd;
            boolean reservedWaiting;
            boolean ended;
            ContentSchedule contentSchedule;
            List<String> joinAvatars;
            HomeContent content;
            HomeLatestWeek.Display display;
            // A null item leaves all texts null and all booleans false, so the card renders as a
            // non-member, not-ended, not-new course with no avatars and a visible button.
            if (homeContent != null) {
                beEnd = homeContent.getBeEnd();
                reservedWaiting = homeContent.getReservedWaiting();
                ended = homeContent.getEnded();
                contentSchedule = homeContent.getContentSchedule();
                memberSpecialCourse = homeContent.getMemberSpecialCourse();
                btnText = homeContent.btnText();
                coachThumbUrl = homeContent.getCoachThumbUrl();
                drawable = homeContent.getBtnBackground();
                joinAvatars = homeContent.getJoinAvatars();
                content = homeContent.getContent();
                display = homeContent.getDisplay();
                reservedTip = homeContent.getReservedTip();
                memberTxtTip = homeContent.getMemberTxtTip();
            }
            else {
                contentSchedule = null;
                coachThumbUrl = null;
                drawable = null;
                joinAvatars = null;
                content = null;
                display = null;
                reservedTip = null;
                memberTxtTip = null;
                beEnd = false;
                reservedWaiting = false;
                ended = false;
                memberSpecialCourse = false;
            }
            // The bits set here and in the later blocks of this kind record the branch taken; of
            // them, only 0x400 (the course is not member-special) is read later.
            if (contentDirtyFlags != 0L) {
                long n;
                if (beEnd) {
                    n = (dirtyFlags | 0x200L);
                }
                else {
                    n = (dirtyFlags | 0x100L);
                }
                dirtyFlags = n;
            }
            if ((dirtyFlags & 0x3L) != 0x0L) {
                long n2;
                if (memberSpecialCourse) {
                    n2 = (dirtyFlags | 0x800L | 0x20000L);
                }
                else {
                    n2 = (dirtyFlags | 0x400L | 0x10000L);
                }
                dirtyFlags = n2;
            }
            final android.content.res.Resources resources = this.statusText.getResources();
            int n3;
            // When beEnd is true the text is R.string.be_end; otherwise the literal id in the else
            // branch is looked up.
            if (beEnd) {
                n3 = R.string.be_end;
            }
            else {
                n3 = 2132019149;
            }
            statusText = resources.getString(n3);
            boolean notMemberSpecialCourse = !memberSpecialCourse;
            if (memberSpecialCourse) {
                memberTipVisibility = 0;
            }
            else {
                memberTipVisibility = 8;
            }
            // With a null schedule the prompt text becomes null.
            if (contentSchedule != null) {
                promptMsg = contentSchedule.getPromptMsg();
            }
            else {
                promptMsg = null;
            }
            int size;
            // A null avatar list counts as empty, which later hides the reserved tip view.
            if (joinAvatars != null) {
                size = joinAvatars.size();
            }
            else {
                size = 0;
            }
            if (content != null) {
                name = content.getName();
            }
            else {
                name = null;
            }
            boolean newCourse = false;
            if (display != null) {
                newCourse = display.isNewCourse();
            }
            if ((dirtyFlags & 0x3L) != 0x0L) {
                long n5;
                if (newCourse) {
                    n5 = 32L;
                }
                else {
                    n5 = 16L;
                }
                dirtyFlags |= n5;
            }
            // The badges can show only for courses that are not member-special. For example,
            // memberSpecialCourse false, reservedWaiting true and ended false give
            // waitingVisibility 0 and endedVisibility 8. With memberSpecialCourse true, both
            // become 8 whatever the other flags are.
            final boolean showWaiting = notMemberSpecialCourse & reservedWaiting;
            final boolean showEnded = notMemberSpecialCourse & ended;
            // The avatar count drives the visibility of the reserved tip view: a null or empty
            // list hides that text.
            final boolean hasAvatars = size > 0;
            if (newCourse) {
                newCourseVisibility = 0;
            }
            else {
                newCourseVisibility = 8;
            }
            if ((dirtyFlags & 0x3L) != 0x0L) {
                long n6;
                if (showWaiting) {
                    n6 = (dirtyFlags | 0x8000L);
                }
                else {
                    n6 = (dirtyFlags | 0x4000L);
                }
                dirtyFlags = n6;
            }
            if ((dirtyFlags & 0x3L) != 0x0L) {
                long n7;
                if (showEnded) {
                    n7 = (dirtyFlags | 0x2000L);
                }
                else {
                    n7 = (dirtyFlags | 0x1000L);
                }
                dirtyFlags = n7;
            }
            if ((dirtyFlags & 0x3L) != 0x0L) {
                long n8;
                if (hasAvatars) {
                    n8 = (dirtyFlags | 0x80L);
                }
                else {
                    n8 = (dirtyFlags | 0x40L);
                }
                dirtyFlags = n8;
            }
            endedVisibility = showEnded ? 0 : 8;
            waitingVisibility = showWaiting ? 0 : 8;
            avatarsVisibility = hasAvatars ? 0 : 8;
        }
        else {
            // These defaults apply when no relevant bit is set. The view writes below are skipped
            // in that case, so these values are never displayed.
            statusText = null;
            drawable = null;
            promptMsg = null;
            reservedTip = null;
            name = null;
            coachThumbUrl = null;
            memberTxtTip = null;
            memberSpecialCourse = false;
            endedVisibility = 0;
            waitingVisibility = 0;
            avatarsVisibility = 0;
            newCourseVisibility = 0;
            memberTipVisibility = 0;
        }
        boolean reservedNotEnded;
        // Bit 0x400 is set only for items that are not member-special, so getReservedNotEnded is
        // called only for those. Member-special items skip the call and are forced to true below.
        if ((dirtyFlags & 0x400L) != 0x0L && homeContent != null) {
            reservedNotEnded = homeContent.getReservedNotEnded();
        }
        else {
            reservedNotEnded = false;
        }
        final long dirtyFlags2 = dirtyFlags & 0x3L;
        int btnVisibility;
        if (dirtyFlags2 != 0L) {
            // A member-special course always hides the button, giving btnVisibility 8. A course
            // that is not member-special and whose getReservedNotEnded is false gets 0.
            if (memberSpecialCourse) {
                reservedNotEnded = true;
            }
            if (dirtyFlags2 != 0L) {
                long n10;
                if (reservedNotEnded) {
                    n10 = (dirtyFlags | 0x8L);
                }
                else {
                    n10 = (dirtyFlags | 0x4L);
                }
                dirtyFlags = n10;
            }
            if (reservedNotEnded) {
                btnVisibility = 8;
            }
            else {
                btnVisibility = 0;
            }
        }
        else {
            btnVisibility = 0;
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // Loads the coach thumbnail into the avatar view, using the error placeholder mipmap
            // as the fallback.
            ImageLoader.showImgUrl(this.coachAvatar, coachThumbUrl, 0, R.mipmap.icon_img_error_place_holder, 0.0f, false, null);
            this.reservedBadge.setVisibility(waitingVisibility);
            TextViewBindingAdapter.setText(this.statusText, statusText);
            this.statusText.setVisibility(endedVisibility);
            this.newCourseBadge.setVisibility(newCourseVisibility);
            // The superclass-held views receive the prompt, the button's background, text and
            // visibility, the member tip, the name and the reserved tip.
            TextViewBindingAdapter.setText(this.subtitleView, promptMsg);
            ViewBindingAdapter.setBackground(this.valueView, drawable);
            TextViewBindingAdapter.setText(this.valueView, btnText);
            this.valueView.setVisibility(btnVisibility);
            TextViewBindingAdapter.setText(this.unitView, memberTxtTip);
            this.unitView.setVisibility(memberTipVisibility);
            TextViewBindingAdapter.setText(this.labelView, name);
            TextViewBindingAdapter.setText(this.timeView, reservedTip);
            this.timeView.setVisibility(avatarsVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the flags rather than ORing them, which replaces any pending bits. Bit 0x2
            // alone still falls inside the 0x3 mask, so the next pass recomputes everything.
            this.dirtyFlags = 2L;
        }
        // Schedules executeBindings rather than running it at once.
        this.requestRebind();
    }

    @Override
    public void setHomeContent(final HomeLatestWeek homeContent) {
        // The field is written before the lock and the flag inside it; executeBindings takes the
        // flags first and then reads the field.
        this.homeContent = homeContent;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Notifies observers of the homeContent property before scheduling the rebind.
        this.notifyPropertyChanged(BR.homeContent);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        // Only variable id 30 is accepted and routed to setHomeContent; an object that is not a
        // HomeLatestWeek throws ClassCastException there. Any other id returns false.
        if (30 == n) {
            this.setHomeContent((HomeLatestWeek)o);
            return b;
        }
        b = false;
        return b;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are tracked (a count of 0 is passed to super), so field changes
        // never request a rebind.
        return false;
    }

    private ItemConflagrationCourseItemBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {

        // The array slots come from mapBindings. The superclass holds the remaining views,
        // including subtitleView, valueView, unitView, labelView and timeView, which
        // executeBindings uses.
        super(dataBindingComponent, view, 0, (ConstraintLayout)array[26], (ConstraintLayout)array[10], (FrameLayout)array[28], (Group)array[23], (Group)array[25], (Group)array[24], (ImageOverlapView)array[27], (LinearLayout)array[12], (LinearLayout)array[13], (FrameLayout)array[16], (TextView)array[15], (TextView)array[8], (TextView)array[11], (TextView)array[5], (TextView)array[7], (TextView)array[2], (TextView)array[3], (TaurusTextView)array[14], (TextView)array[22], (TaurusTextView)array[20], (TextView)array[19], (Chronometer)array[17], (View)array[21], (View)array[18]);
        // Sets all bits so that nothing counts as bound yet; invalidateAll at the end then sets
        // the flags to exactly 0x2.
        this.dirtyFlags = -1L;

        (this.scaleAnimRoot = (ScaleAnimViewConstraint)array[0]).setTag(null);
        (this.coachAvatar = (ImageView)array[1]).setTag(null);
        (this.reservedBadge = (TextView)array[4]).setTag(null);
        (this.statusText = (TextView)array[6]).setTag(null);
        (this.newCourseBadge = (TextView)array[9]).setTag(null);
        // Clears the tags on the superclass-held views, as was just done for the five views held
        // by this class.
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        this.unitView.setTag(null);
        this.labelView.setTag(null);
        this.timeView.setTag(null);

        this.setRootTag(view);
        // Requests the first full pass, so the views receive values before any setHomeContent
        // call.
        this.invalidateAll();
    }
}
