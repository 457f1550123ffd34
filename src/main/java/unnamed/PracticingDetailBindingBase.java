package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base as the data-binding compiler writes the abstract class for activity_practicing_detail: the
 * views that ActivityPracticingDetailBindingImpl maps, under the names PracticingDetailActivity reads, and its variables.
 */
public abstract class PracticingDetailBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.FrameLayout appBgConstraintLayout;

    @NonNull
    public final android.widget.LinearLayout llButton;

    @NonNull
    public final android.widget.LinearLayout llEnded;

    @NonNull
    public final android.widget.LinearLayout llPlayer;

    @NonNull
    public final android.widget.LinearLayout llStarted;

    @NonNull
    public final android.widget.RelativeLayout virgoUpdateLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCourseList;

    @NonNull
    public final com.sysato.taurus_common.widget.StatusLayout statusLayout;

    @NonNull
    public final androidx.core.widget.NestedScrollView toolbar;

    @NonNull
    public final android.widget.TextView tvCourseStart;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView memberButton;

    @NonNull
    public final android.widget.TextView creatorText;

    @NonNull
    public final android.widget.TextView tvRoomName;

    @NonNull
    public final android.widget.TextView tvTips;

    @NonNull
    public final android.widget.TextView labelText;

    @Nullable
    protected UnFreezeHelper unFreezeHelper;

    @Nullable
    protected com.sysato.taurus.ui.practicing.PracticingDetailViewModel viewModel;

    public abstract void setViewModel(@Nullable com.sysato.taurus.ui.practicing.PracticingDetailViewModel viewModel);

    protected PracticingDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivBack,
            android.widget.FrameLayout appBgConstraintLayout,
            android.widget.LinearLayout llButton,
            android.widget.LinearLayout llEnded,
            android.widget.LinearLayout llPlayer,
            android.widget.LinearLayout llStarted,
            android.widget.RelativeLayout virgoUpdateLayout,
            androidx.recyclerview.widget.RecyclerView rvCourseList,
            com.sysato.taurus_common.widget.StatusLayout statusLayout,
            androidx.core.widget.NestedScrollView toolbar,
            android.widget.TextView tvCourseStart,
            com.sysato.taurus_common.widget.TaurusTextView memberButton,
            android.widget.TextView creatorText,
            android.widget.TextView tvRoomName,
            android.widget.TextView tvTips,
            android.widget.TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.appBgConstraintLayout = appBgConstraintLayout;
        this.llButton = llButton;
        this.llEnded = llEnded;
        this.llPlayer = llPlayer;
        this.llStarted = llStarted;
        this.virgoUpdateLayout = virgoUpdateLayout;
        this.rvCourseList = rvCourseList;
        this.statusLayout = statusLayout;
        this.toolbar = toolbar;
        this.tvCourseStart = tvCourseStart;
        this.memberButton = memberButton;
        this.creatorText = creatorText;
        this.tvRoomName = tvRoomName;
        this.tvTips = tvTips;
        this.labelText = labelText;
    }

    public abstract void setUnFreezeHelper(@Nullable UnFreezeHelper unFreezeHelper);

    @Nullable
    public UnFreezeHelper getUnFreezeHelper() {
        return unFreezeHelper;
    }

}
