/*
 * Fills a course card from a HomeContent and its LiveInfo: cover image, title, date label, the
 * action button's text, background and visibility, the member tip, the reservation tip, and the
 * waiting, ended and empty markers. setHomeContent stores the content, marks bit 2 and requests a
 * rebind; invalidateAll marks bit 4. executeBindings snapshots and clears the flags, then derives
 * every text and visibility. It writes them to the views only when bit 2 or bit 4 was set. Views
 * come from a 25-slot array; some are kept here and the rest are passed to the superclass.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.datasource.entity.HomeContent;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.datasource.entity.LiveInfo;
import com.sysato.taurus_common.widget.ImageOverlapView;
import com.sysato.taurus_common.widget.ScaleAnimViewConstraint;

public class CourseCardBinding extends MainLiveBookingCourseViewOldBinding {

    private static final ViewDataBinding.IncludedLayouts includes;

    /**
     * Ids listed here land in slots 12 to 24 of the bindings array; mapBindings fills slots 0 to
     * 11 without this map.
     */
    private static final SparseIntArray viewIdIndexes;

    /**
     * Every bit is set at first; the constructor's invalidateAll then replaces this value with 4.
     */
    private long mDirtyFlags = -1;
    private final ScaleAnimViewConstraint scaleContainer;
    private final ImageView coverImage;
    private final LinearLayout emptyLayout;
    private final TextView dateText;
    private final TextView waitingText;
    private final TextView endedText;
    private final View divider;
    private final TextView endedLabel;

    static {
        includes = null;
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(2131362287, 12);
        viewIdIndexes.put(2131363443, 13);
        viewIdIndexes.put(R.id.tvLabels, 14);
        viewIdIndexes.put(2131363552, 15);
        viewIdIndexes.put(2131363551, 16);
        viewIdIndexes.put(2131363451, 17);
        viewIdIndexes.put(R.id.ani_time, 18);
        viewIdIndexes.put(R.id.tv_time, 19);
        viewIdIndexes.put(2131363452, 20);
        viewIdIndexes.put(R.id.tv_time_txt, 21);
        viewIdIndexes.put(2131365058, 22);
        viewIdIndexes.put(2131363450, 23);
        viewIdIndexes.put(2131363197, 24);
    }

    public CourseCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 25, includes, viewIdIndexes));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass.
        long flags = 0;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HomeContent localHomeContent = this.mHomeContent;
        // Mask 6 covers bit 2 (content changed) and bit 4 (invalidate all).
        long homeContentFlags = flags & 6L;
        LiveInfo liveInfo = null;
        String courseDateText;
        Drawable btnBackground;
        int waitVisible;
        int endedTextShow;
        String name;
        String memberTipTxt;
        int emptyVisible;
        int memberTipVisible;
        String reservedTip;
        boolean isMemberCourse;
        String btnTxt;
        String coachThumbUrl;
        int endedVisible;

        if (homeContentFlags != 0L) {
            boolean isToday;
            boolean empty;
            // With null content every derived value falls back to null or false. The card then
            // shows the non-today date string and the action button, and hides the empty,
            // member-tip, waiting and ended markers.
            if (localHomeContent != null) {
                isToday = localHomeContent.isToday();
                isMemberCourse = localHomeContent.isMemberCourse();
                name = localHomeContent.getName();
                memberTipTxt = localHomeContent.getMemberTxtCardBtnTip();
                btnTxt = localHomeContent.btnText();
                liveInfo = localHomeContent.getLiveInfo();
                coachThumbUrl = localHomeContent.coachThumbUrl();
                empty = localHomeContent.isEmpty();
                btnBackground = localHomeContent.btnBackground();
            } else {
                btnBackground = null;
                name = null;
                memberTipTxt = null;
                btnTxt = null;
                liveInfo = null;
                coachThumbUrl = null;
                isToday = false;
                isMemberCourse = false;
                empty = false;
            }
            // The bits added to flags from here on record which branch each condition took. Of
            // these, only 0x800 (set for a non-member course) is read again; bits 8 and 16 are
            // added later by the action-button decision.
            if (homeContentFlags != 0L) {
                if (isToday) {
                    flags |= 64L;
                } else {
                    flags |= 32L;
                }
            }
            if ((flags & 6L) != 0L) {
                if (isMemberCourse) {
                    flags |= 256L;
                    flags |= 4096L;
                } else {
                    flags |= 128L;
                    flags |= 2048L;
                }
            }
            if ((flags & 6L) != 0L) {
                if (empty) {
                    flags |= 262144L;
                } else {
                    flags |= 131072L;
                }
            }

            // The label is one of two string resources chosen by isToday, read through dateText's
            // resources.
            courseDateText = dateText.getResources().getString(isToday ? 2132018848 : 2132018849);

            boolean notMemberCourse = !isMemberCourse;

            memberTipVisible = isMemberCourse ? View.VISIBLE : View.GONE;

            emptyVisible = empty ? View.VISIBLE : View.GONE;

            boolean reservedWaiting;
            boolean ended;
            if (liveInfo != null) {
                reservedWaiting = liveInfo.isReservedWaiting();
                ended = liveInfo.isEnded();
                reservedTip = liveInfo.reservedTip();
            } else {
                reservedTip = null;
                reservedWaiting = false;
                ended = false;
            }
            if ((flags & 6L) != 0L) {
                if (ended) {
                    flags |= 1024L;
                } else {
                    flags |= 512L;
                }
            }

            // Waiting and ended markers appear only on non-member courses. For example, a
            // non-member course whose LiveInfo is reserved-waiting makes the waiting text VISIBLE;
            // the same LiveInfo on a member course leaves it GONE.
            boolean showWaiting = reservedWaiting & notMemberCourse;

            boolean showEnded = notMemberCourse & ended;

            // The divider and ended label follow ended alone, so an ended member course still
            // shows them while endedText stays GONE.
            endedVisible = ended ? View.VISIBLE : View.GONE;

            if ((flags & 6L) != 0L) {
                if (showWaiting) {
                    flags |= 65536L;
                } else {
                    flags |= 32768L;
                }
            }
            if ((flags & 6L) != 0L) {
                if (showEnded) {
                    flags |= 16384L;
                } else {
                    flags |= 8192L;
                }
            }

            waitVisible = showWaiting ? View.VISIBLE : View.GONE;

            endedTextShow = showEnded ? View.VISIBLE : View.GONE;
        } else {
            name = null;
            courseDateText = null;
            reservedTip = null;
            btnBackground = null;
            memberTipTxt = null;
            btnTxt = null;
            coachThumbUrl = null;
            isMemberCourse = false;
            waitVisible = 0;
            endedTextShow = 0;
            emptyVisible = 0;
            memberTipVisible = 0;
            endedVisible = 0;
        }

        boolean reservedNotEnded;
        // Bit 0x800 is set only for non-member courses, so isReservedNotEnded is read only then,
        // and only when a LiveInfo exists. For example, a non-member course that is reserved and
        // not ended gives true and the button becomes GONE. A null LiveInfo gives false and the
        // button stays VISIBLE.
        if ((flags & 0x800L) != 0L && liveInfo != null) {
            reservedNotEnded = liveInfo.isReservedNotEnded();
        } else {
            reservedNotEnded = false;
        }

        long bindFlags = flags & 6L;
        int actionButtonShow;
        if (bindFlags != 0L) {
            // member courses always hide the action button
            if (isMemberCourse) {
                reservedNotEnded = true;
            }
            if (bindFlags != 0L) {
                if (reservedNotEnded) {
                    flags |= 16L;
                } else {
                    flags |= 8L;
                }
            }
            actionButtonShow = reservedNotEnded ? View.GONE : View.VISIBLE;
        } else {
            actionButtonShow = 0;
        }

        // The cover is loaded from the coach thumbnail URL with an error placeholder and center
        // crop; all values written here come from the same snapshot of the content.
        if ((flags & 6L) != 0L) {
            ImageLoader.showImgUrl(this.coverImage, coachThumbUrl, 0, R.mipmap.icon_img_error_place_holder, 0.0F, false, ImageView.ScaleType.CENTER_CROP);
            this.emptyLayout.setVisibility(emptyVisible);
            TextViewBindingAdapter.setText(this.dateText, courseDateText);
            this.waitingText.setVisibility(waitVisible);
            this.endedText.setVisibility(endedTextShow);
            this.divider.setVisibility(endedVisible);
            this.endedLabel.setVisibility(endedVisible);
            TextViewBindingAdapter.setText(this.titleText, name);
            // The action button's background, text and visibility are all driven by the same
            // content in one pass.
            ViewBindingAdapter.setBackground(this.timeText, btnBackground);
            TextViewBindingAdapter.setText(this.timeText, btnTxt);
            this.timeText.setVisibility(actionButtonShow);
            TextViewBindingAdapter.setText(this.ratingText, memberTipTxt);
            this.ratingText.setVisibility(memberTipVisible);
            TextViewBindingAdapter.setText(this.countText, reservedTip);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 52 selects the listener and BR.homeContent the content; any other id leaves
        // variableSet false.
        if (52 == variableId) {
            setListener((HomeContentListener) variable);
        }
        else if (BR.homeContent == variableId) {
            setHomeContent((HomeContent) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHomeContent(HomeContent HomeContent) {
        // The field is assigned before the dirty bit is raised, so the pass triggered below reads
        // the new content.
        this.mHomeContent = HomeContent;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // After observers of this binding are notified, requestRebind schedules the pass that
        // clears bit 2.
        notifyPropertyChanged(BR.homeContent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setListener(HomeContentListener Listener) {
        // Only stores the listener. No dirty bit is set, no rebind is requested, and
        // executeBindings does not read it.
        this.mListener = Listener;
    }

    /**
     * Slot 0 is the root container, and slots 1, 3, 5 and 8 to 11 are kept here; the remaining
     * slots go to the superclass in its parameter order. Each bound view's tag is set to null
     * after mapping. invalidateAll runs last, so the first full pass is scheduled only after every
     * field is assigned.
     */
    private CourseCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SafeLottieAnimationView) bindings[18]
                , (RelativeLayout) bindings[12]
                , (ImageOverlapView) bindings[24]
                , (ImageView) bindings[13]
                , (FrameLayout) bindings[23]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[15]
                , (TextView) bindings[2]
                , (TextView) bindings[22]
                , (TextView) bindings[14]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (Chronometer) bindings[19]
                , (TextView) bindings[21]);
        this.scaleContainer = (ScaleAnimViewConstraint) bindings[0];
        this.scaleContainer.setTag(null);
        this.coverImage = (ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.emptyLayout = (LinearLayout) bindings[10];
        this.emptyLayout.setTag(null);
        this.dateText = (TextView) bindings[11];
        this.dateText.setTag(null);
        this.waitingText = (TextView) bindings[3];
        this.waitingText.setTag(null);
        this.endedText = (TextView) bindings[5];
        this.endedText.setTag(null);
        this.divider = (View) bindings[8];
        this.divider.setTag(null);
        this.endedLabel = (TextView) bindings[9];
        this.endedLabel.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.ratingText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
