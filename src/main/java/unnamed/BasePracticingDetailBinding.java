/*
 * Holds typed references to the views of the activity_offical_practicing_detail layout and two
 * bound variables, a helper and a view model, and offers factories that inflate or bind that
 * layout. Each overload without a component argument passes the default data-binding component to
 * its deprecated twin. That twin hands the layout id to ViewDataBinding, which returns the
 * concrete subclass made for that layout. The constructor sets every final view field once. The
 * two setters are abstract, and the getters only return protected fields that nothing in this
 * class assigns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.ui.official.OfficialPracticingDetailViewModel;
import com.sysato.taurus_common.widget.StatusLayout;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class BasePracticingDetailBinding extends ViewDataBinding {
    public final ImageView coverImage;
    public final FrameLayout header;
    public final LinearLayout infoLayout;
    public final LinearLayout tagsLayout;
    public final LinearLayout practiceLayout;
    public final LinearLayout actionLayout;
    public final FrameLayout contentFrame;
    public final RelativeLayout toolbarLayout;
    public final RecyclerView exerciseList;
    public final StatusLayout statusLayout;
    public final NestedScrollView scrollContainer;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView durationText;
    public final TaurusTextView caloriesText;
    public final TextView levelText;
    public final TextView countText;
    public final TextView timeText;
    public final TextView stepText;
    public final TextView tvCourseStart;
    public final RecyclerView rvCourseList;
    public final ImageView ivBack;
    public final TextView tvRoomName;
    public final LinearLayout llStarted;
    public final LinearLayout llEnded;
    public final LinearLayout llPlayer;
    public final TextView tvTips;
    public final LinearLayout llButton;
    public final TextView tvErrorMsg;
    /**
     * Backing field for getUnFreezeHelper; it stays null until a subclass setter stores a value.
     */
    protected UnFreezeHelper mUnFreezeHelper;
    protected OfficialPracticingDetailViewModel mViewModel;

    /**
     * The caller must pass views in exactly this order: eleven parameters are plain TextView and
     * several share ImageView, LinearLayout or RecyclerView, so a swap would still compile but
     * wire the wrong view to a field.
     */
    protected BasePracticingDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView coverImage, FrameLayout header,
            LinearLayout infoLayout, LinearLayout tagsLayout, LinearLayout practiceLayout,
            LinearLayout actionLayout, FrameLayout contentFrame, RelativeLayout toolbarLayout,
            RecyclerView exerciseList, StatusLayout statusLayout,
            NestedScrollView scrollContainer, TextView titleText, TextView subtitleText,
            TextView durationText, TaurusTextView caloriesText, TextView levelText,
            TextView countText, TextView timeText, TextView stepText,
            TextView tvCourseStart, RecyclerView rvCourseList, ImageView ivBack, TextView tvRoomName, LinearLayout llStarted, LinearLayout llEnded, LinearLayout llPlayer, TextView tvTips, LinearLayout llButton, TextView tvErrorMsg) {
        // The local field count sizes the base class's table of observed fields that the subclass
        // uses for change tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.header = header;
        this.infoLayout = infoLayout;
        this.tagsLayout = tagsLayout;
        this.practiceLayout = practiceLayout;
        this.actionLayout = actionLayout;
        this.contentFrame = contentFrame;
        this.toolbarLayout = toolbarLayout;
        this.exerciseList = exerciseList;
        this.statusLayout = statusLayout;
        this.scrollContainer = scrollContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.caloriesText = caloriesText;
        this.levelText = levelText;
        this.countText = countText;
        this.timeText = timeText;
        this.stepText = stepText;
        this.tvCourseStart = tvCourseStart;
        this.rvCourseList = rvCourseList;
        this.ivBack = ivBack;
        this.tvRoomName = tvRoomName;
        this.llStarted = llStarted;
        this.llEnded = llEnded;
        this.llPlayer = llPlayer;
        this.tvTips = tvTips;
        this.llButton = llButton;
        this.tvErrorMsg = tvErrorMsg;
    }

    /**
     * Implemented by the subclass; reading the value back goes through getUnFreezeHelper, which
     * only returns mUnFreezeHelper.
     */
    public abstract void setUnFreezeHelper(UnFreezeHelper unFreezeHelper);

    public UnFreezeHelper getUnFreezeHelper() {
        return mUnFreezeHelper;
    }

    /**
     * Like setUnFreezeHelper, left to the subclass; getViewModel returns whatever it stored in
     * mViewModel, or null before any call.
     */
    public abstract void setViewModel(OfficialPracticingDetailViewModel viewModel);

    public OfficialPracticingDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
     * is added to it.
     */
    public static BasePracticingDetailBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container until
     * it is added to one.
     */
    public static BasePracticingDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The non-deprecated overloads route here with the default component, so changes to inflation
     * belong in this method and its no-parent twin.
     */
    @Deprecated
    public static BasePracticingDetailBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates by layout id and creates the binding class registered for it,
        // so the result is the concrete subclass, not this abstract type.
        return ViewDataBinding.<BasePracticingDetailBinding>inflateInternal(inflater, R.layout.activity_offical_practicing_detail, root, attachToRoot, component);
    }

    @Deprecated
    public static BasePracticingDetailBinding inflate(LayoutInflater inflater,
            Object component) {
        // Same as the four-argument form with a null parent and no attachment.
        return ViewDataBinding.<BasePracticingDetailBinding>inflateInternal(inflater, R.layout.activity_offical_practicing_detail, null, false, component);
    }

    @Deprecated
    public static BasePracticingDetailBinding bind(View view, Object component) {
        // Binds an already inflated view; the view must come from this layout, because the runtime
        // picks the binding class from the layout id before the cast.
        return (BasePracticingDetailBinding) ViewDataBinding.<BasePracticingDetailBinding>bind(component, view, R.layout.activity_offical_practicing_detail);
    }

    /**
     * Uses the default component, so most callers never need the deprecated overload.
     */
    public static BasePracticingDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
