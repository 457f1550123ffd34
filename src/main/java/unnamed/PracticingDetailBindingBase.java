package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base as the data-binding compiler writes the abstract class: the views with ids that
 * PracticingDetailBinding2 maps, and its variables.
 */
public abstract class PracticingDetailBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView backgroundConstraintLayout;

    @NonNull
    public final android.widget.FrameLayout appBgConstraintLayout;

    @NonNull
    public final android.widget.LinearLayout shareImageView;

    @NonNull
    public final android.widget.LinearLayout playerImageView;

    @NonNull
    public final android.widget.LinearLayout textImageView;

    @NonNull
    public final android.widget.LinearLayout appBackImageView;

    @NonNull
    public final android.widget.RelativeLayout virgoUpdateLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView courseRecyclerView;

    @NonNull
    public final com.sysato.taurus_common.widget.StatusLayout statusLayout;

    @NonNull
    public final androidx.core.widget.NestedScrollView toolbar;

    @NonNull
    public final android.widget.TextView startCourseButton;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView memberButton;

    @NonNull
    public final android.widget.TextView creatorText;

    @NonNull
    public final android.widget.TextView appBarLayout;

    @NonNull
    public final android.widget.TextView tipsView;

    @NonNull
    public final android.widget.TextView labelText;

    @Nullable
    protected UnFreezeHelper unFreezeHelper;

    @Nullable
    protected com.sysato.taurus.ui.practicing.PracticingDetailViewModel viewModel;

    public abstract void setViewModel(@Nullable com.sysato.taurus.ui.practicing.PracticingDetailViewModel viewModel);

    protected PracticingDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView backgroundConstraintLayout,
            android.widget.FrameLayout appBgConstraintLayout,
            android.widget.LinearLayout shareImageView,
            android.widget.LinearLayout playerImageView,
            android.widget.LinearLayout textImageView,
            android.widget.LinearLayout appBackImageView,
            android.widget.RelativeLayout virgoUpdateLayout,
            androidx.recyclerview.widget.RecyclerView courseRecyclerView,
            com.sysato.taurus_common.widget.StatusLayout statusLayout,
            androidx.core.widget.NestedScrollView toolbar,
            android.widget.TextView startCourseButton,
            com.sysato.taurus_common.widget.TaurusTextView memberButton,
            android.widget.TextView creatorText,
            android.widget.TextView appBarLayout,
            android.widget.TextView tipsView,
            android.widget.TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundConstraintLayout = backgroundConstraintLayout;
        this.appBgConstraintLayout = appBgConstraintLayout;
        this.shareImageView = shareImageView;
        this.playerImageView = playerImageView;
        this.textImageView = textImageView;
        this.appBackImageView = appBackImageView;
        this.virgoUpdateLayout = virgoUpdateLayout;
        this.courseRecyclerView = courseRecyclerView;
        this.statusLayout = statusLayout;
        this.toolbar = toolbar;
        this.startCourseButton = startCourseButton;
        this.memberButton = memberButton;
        this.creatorText = creatorText;
        this.appBarLayout = appBarLayout;
        this.tipsView = tipsView;
        this.labelText = labelText;
    }

    public abstract void setUnFreezeHelper(@Nullable UnFreezeHelper unFreezeHelper);

    @Nullable
    public UnFreezeHelper getUnFreezeHelper() {
        return unFreezeHelper;
    }

}
