/*
 * Binds one HomeLatestWeek to a course card. setHomeContent stores the item and sets dirty bit
 * 0x1, and invalidateAll sets bit 0x2; both request a rebind that ends in executeBindings.
 * executeBindings takes and clears the dirty flags under the object lock. When either bit was set,
 * it derives texts, the coach image and the visibilities from the item and writes them to the
 * views. Shared state is the homeContent field from the parent class plus mDirtyFlags, which is
 * guarded by synchronized(this).
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.main.datasource.entity.ContentSchedule;
import com.sysato.taurus.ui.main.datasource.entity.HomeContent;
import com.sysato.taurus.ui.main.datasource.entity.HomeLatestWeek;

import java.util.List;

public class ItemRhythmCourseItemBindingImpl extends HomeWeekBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound, so mapBindings receives null for them.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, slots 10 to 28. Slots 0 to 9 are
        // not listed; mapBindings locates them from the layout's binding tags, which together fill
        // the 29 slots asked for below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 10);
        sViewsWithIds.put(R.id.mine_group, 11);
        sViewsWithIds.put(R.id.quilted, 12);
        sViewsWithIds.put(R.id.quilted_text, 13);
        sViewsWithIds.put(R.id.quilted_num, 14);
        sViewsWithIds.put(R.id.subscribe, 15);
        sViewsWithIds.put(R.id.member_group, 16);
        sViewsWithIds.put(R.id.subscribe_num, 17);
        sViewsWithIds.put(R.id.view_subscribe, 18);
        sViewsWithIds.put(R.id.center_vertical, 19);
        sViewsWithIds.put(R.id.time, 20);
        sViewsWithIds.put(R.id.top_line, 21);
        sViewsWithIds.put(R.id.bottom_line, 22);
        sViewsWithIds.put(R.id.port_1, 23);
        sViewsWithIds.put(R.id.port_2, 24);
        sViewsWithIds.put(R.id.port_3, 25);
        sViewsWithIds.put(R.id.avatarRecyclerView, 26);
        sViewsWithIds.put(R.id.course_new, 27);
        sViewsWithIds.put(R.id.paw, 28);
    }
    // views
    @NonNull
    private final com.sysato.taurus_common.widget.ScaleAnimViewConstraint mboundView0;
    /**
     * These private views get values in executeBindings but are not exposed through the parent
     * class.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and returns the 29-slot array that the private
     * constructor casts into fields.
     */
    public ItemRhythmCourseItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ItemRhythmCourseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to handle. Each cast assumes the layout puts a view of that
        // type in that slot; any other type throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[28]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (com.sysato.taurus_common.widget.ImageOverlapView) bindings[27]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.Chronometer) bindings[17]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[18]
            );
        this.mboundView0 = (com.sysato.taurus_common.widget.ScaleAnimViewConstraint) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find the view,
        // leaving the tag free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.textSubtitle.setTag(null);
        this.textDuration.setTag(null);
        this.textCalories.setTag(null);
        this.textDate.setTag(null);
        this.textWeekday.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so the views get their defaults even if no HomeLatestWeek
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing because bit 0x2 already forces every expression to be
                // recomputed; executeBindings tests the mask 0x3, so either bit is enough.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start at -1L and are reset by invalidateAll, so this returns true from
            // construction until executeBindings has cleared them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is accepted; any other id returns false and changes nothing.
        if (30 == variableId) {
            setHomeContent((com.sysato.taurus.ui.main.datasource.entity.HomeLatestWeek) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeContent(@Nullable com.sysato.taurus.ui.main.datasource.entity.HomeLatestWeek HomeContent) {
        // The field is written outside the lock and only the flag update is synchronized;
        // notifyPropertyChanged tells listeners of this binding, and requestRebind schedules
        // executeBindings.
        this.homeContent = HomeContent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.homeContent);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under one lock, so a setHomeContent call that arrives during this
            // pass sets bit 0x1 again and triggers another pass rather than being lost.
            mDirtyFlags = 0;
        }
        HomeLatestWeek homeContent = this.homeContent;
        String recruitText = null;
        String promptMsg = null;
        String coachThumbUrl = null;
        Drawable btnBackground = null;
        String btnText = null;
        String name = null;
        String reservedTip = null;
        String memberTxtTip = null;
        boolean memberSpecialCourse = false;
        int endedVisibility = 0;
        int waitingVisibility = 0;
        int reservedTipVisibility = 0;
        int newCourseVisibility = 0;
        int memberTipVisibility = 0;

        // When homeContent is null, every local keeps its default. Tracing that case: the waiting,
        // ended, new-course, member-tip and reserved-tip views become GONE, the button stays
        // VISIBLE, and recruitText comes from the second string resource.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean beEnd = false;
            boolean reservedWaiting = false;
            boolean ended = false;
            ContentSchedule contentSchedule = null;
            List<String> joinAvatars = null;
            HomeContent content = null;
            HomeLatestWeek.Display display = null;
            if (homeContent != null) {
                beEnd = homeContent.getBeEnd();
                reservedWaiting = homeContent.getReservedWaiting();
                ended = homeContent.getEnded();
                contentSchedule = homeContent.getContentSchedule();
                memberSpecialCourse = homeContent.getMemberSpecialCourse();
                btnText = homeContent.btnText();
                coachThumbUrl = homeContent.getCoachThumbUrl();
                btnBackground = homeContent.getBtnBackground();
                joinAvatars = homeContent.getJoinAvatars();
                content = homeContent.getContent();
                display = homeContent.getDisplay();
                reservedTip = homeContent.getReservedTip();
                memberTxtTip = homeContent.getMemberTxtTip();
            }
            // These bits only record which branch was taken in the local copy; bit 0x400 decides
            // below whether reservedNotEnded is read.
            dirtyFlags |= beEnd ? 0x200L : 0x100L;
            if (memberSpecialCourse) {
                dirtyFlags |= 0x800L | 0x20000L;
            } else {
                // marks that reservedNotEnded has to be read below
                dirtyFlags |= 0x400L | 0x10000L;
            }
            // Resolved through mboundView6's resources. R.string.be_end is used when beEnd is
            // true, otherwise the resource with the literal id.
            recruitText = mboundView6.getResources().getString(beEnd ? R.string.be_end : 2132019149);
            boolean notMemberSpecialCourse = !memberSpecialCourse;
            memberTipVisibility = memberSpecialCourse ? View.VISIBLE : View.GONE;
            if (contentSchedule != null) {
                promptMsg = contentSchedule.getPromptMsg();
            }
            // A null avatar list counts as zero, so the reserved tip is hidden just as for an
            // empty list.
            int joinAvatarCount = joinAvatars != null ? joinAvatars.size() : 0;
            if (content != null) {
                name = content.getName();
            }
            boolean newCourse = false;
            if (display != null) {
                newCourse = display.isNewCourse();
            }
            dirtyFlags |= newCourse ? 0x20L : 0x10L;
            // Both flags need a non-member course; for example, a member special course with
            // reservedWaiting true still gives showWaiting false, so mboundView4 is GONE.
            boolean showWaiting = notMemberSpecialCourse & reservedWaiting;
            boolean showEnded = notMemberSpecialCourse & ended;
            boolean hasJoinAvatars = joinAvatarCount > 0;
            newCourseVisibility = newCourse ? View.VISIBLE : View.GONE;
            dirtyFlags |= showWaiting ? 0x8000L : 0x4000L;
            dirtyFlags |= showEnded ? 0x2000L : 0x1000L;
            dirtyFlags |= hasJoinAvatars ? 0x80L : 0x40L;
            endedVisibility = showEnded ? View.VISIBLE : View.GONE;
            waitingVisibility = showWaiting ? View.VISIBLE : View.GONE;
            reservedTipVisibility = hasJoinAvatars ? View.VISIBLE : View.GONE;
        }
        boolean reservedNotEnded = false;
        // Read only for non-member courses with a non-null item; in every other case
        // reservedNotEnded starts as false.
        if ((dirtyFlags & 0x400L) != 0 && homeContent != null) {
            reservedNotEnded = homeContent.getReservedNotEnded();
        }
        int btnVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // member special courses always hide the action button
            if (memberSpecialCourse) {
                reservedNotEnded = true;
            }
            dirtyFlags |= reservedNotEnded ? 0x8L : 0x4L;
            // Example: a non-member course with reservedNotEnded false shows the button, while the
            // same course with it true hides the button.
            btnVisibility = reservedNotEnded ? View.GONE : View.VISIBLE;
        }
        // All view writes share this guard, so a pass with neither bit set leaves every view as it
        // was.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.showImgUrl(this.mboundView1, coachThumbUrl, 0, R.mipmap.icon_img_error_place_holder, 0.0f, false, null);
            this.mboundView4.setVisibility(waitingVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, recruitText);
            this.mboundView6.setVisibility(endedVisibility);
            this.mboundView9.setVisibility(newCourseVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubtitle, promptMsg);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.textDuration, btnBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDuration, btnText);
            this.textDuration.setVisibility(btnVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCalories, memberTxtTip);
            this.textCalories.setVisibility(memberTipVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDate, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textWeekday, reservedTip);
            this.textWeekday.setVisibility(reservedTipVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the local field count is 0, so no field change ever needs a
        // rebind.
        return false;
    }
}
