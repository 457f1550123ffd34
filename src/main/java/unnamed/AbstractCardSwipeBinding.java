package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout item_manage_down_loading, as the data-binding compiler writes the abstract class: the views with ids
 * that CardSwipeBinding maps, and its variables.
 */
public abstract class AbstractCardSwipeBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomView;

    @NonNull
    public final android.widget.TextView btnDelete;

    @NonNull
    public final com.sysato.taurus.widget.CustomShadowCardContainer cardLayout;

    @NonNull
    public final android.widget.ImageView coachImg;

    @NonNull
    public final android.view.View courseFinishTagView;

    @NonNull
    public final android.widget.TextView courseFinishTime;

    @NonNull
    public final android.widget.ImageView deleteSelect;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout deleteSelectBg;

    @NonNull
    public final android.widget.TextView downLoadingCount;

    @NonNull
    public final android.widget.TextView textView18;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline15;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline16;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline21;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline17;

    @NonNull
    public final android.widget.LinearLayout linearLayout10;

    @NonNull
    public final com.sysato.taurus.swipe.CustomSwipeLayout swipeLayoutCard;

    @NonNull
    public final android.widget.TextView tvCoachName;

    @NonNull
    public final android.widget.TextView tvCourseName;

    @NonNull
    public final android.widget.TextView tvDesc;

    @NonNull
    public final android.widget.TextView tvLevel;

    @Nullable
    protected unnamed.DetailViewModel viewModel;

    protected AbstractCardSwipeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout bottomView,
            android.widget.TextView btnDelete,
            com.sysato.taurus.widget.CustomShadowCardContainer cardLayout,
            android.widget.ImageView coachImg,
            android.view.View courseFinishTagView,
            android.widget.TextView courseFinishTime,
            android.widget.ImageView deleteSelect,
            androidx.constraintlayout.widget.ConstraintLayout deleteSelectBg,
            android.widget.TextView downLoadingCount,
            android.widget.TextView textView18,
            androidx.constraintlayout.widget.Guideline guideline,
            androidx.constraintlayout.widget.Guideline guideline15,
            androidx.constraintlayout.widget.Guideline guideline16,
            androidx.constraintlayout.widget.Guideline guideline21,
            androidx.constraintlayout.widget.Guideline guideline17,
            android.widget.LinearLayout linearLayout10,
            com.sysato.taurus.swipe.CustomSwipeLayout swipeLayoutCard,
            android.widget.TextView tvCoachName,
            android.widget.TextView tvCourseName,
            android.widget.TextView tvDesc,
            android.widget.TextView tvLevel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomView = bottomView;
        this.btnDelete = btnDelete;
        this.cardLayout = cardLayout;
        this.coachImg = coachImg;
        this.courseFinishTagView = courseFinishTagView;
        this.courseFinishTime = courseFinishTime;
        this.deleteSelect = deleteSelect;
        this.deleteSelectBg = deleteSelectBg;
        this.downLoadingCount = downLoadingCount;
        this.textView18 = textView18;
        this.guideline = guideline;
        this.guideline15 = guideline15;
        this.guideline16 = guideline16;
        this.guideline21 = guideline21;
        this.guideline17 = guideline17;
        this.linearLayout10 = linearLayout10;
        this.swipeLayoutCard = swipeLayoutCard;
        this.tvCoachName = tvCoachName;
        this.tvCourseName = tvCourseName;
        this.tvDesc = tvDesc;
        this.tvLevel = tvLevel;
    }

    public abstract void setViewModel(@Nullable unnamed.DetailViewModel viewModel);

    @Nullable
    public unnamed.DetailViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static AbstractCardSwipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<AbstractCardSwipeBinding>inflateInternal(inflater, R.layout.item_manage_down_loading, root, attachToRoot, null);
    }

    @NonNull
    public static AbstractCardSwipeBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<AbstractCardSwipeBinding>inflateInternal(inflater, R.layout.item_manage_down_loading, null, false, null);
    }

    public static AbstractCardSwipeBinding bind(@NonNull View view) {
        return (AbstractCardSwipeBinding) bind(null, view, R.layout.item_manage_down_loading);
    }
}
