package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout item_course_rank, as the data-binding compiler writes the abstract class: the views with ids
 * that CourseRankItemBinding maps, and its variables.
 */
public abstract class BaseRankItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView avatarImage;

    @NonNull
    public final android.widget.ImageView coachBadge;

    @NonNull
    public final com.sysato.taurus.widget.SafeLottieAnimationView flRankTag;

    @NonNull
    public final android.widget.LinearLayout imgMark;

    @NonNull
    public final android.widget.TextView rankText;

    @NonNull
    public final android.widget.TextView scoreUnitText;

    @NonNull
    public final android.widget.TextView scoreText;

    @NonNull
    public final android.widget.TextView likeCountText;

    @NonNull
    public final android.widget.TextView usernameText;

    @NonNull
    public final android.view.View viewRankTagDim;

    @NonNull
    public final android.view.View statusLabels;

    @Nullable
    protected com.sysato.taurus.ui.course.model.BaseCourseRankItemModel viewModel;

    protected BaseRankItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView avatarImage,
            android.widget.ImageView coachBadge,
            com.sysato.taurus.widget.SafeLottieAnimationView flRankTag,
            android.widget.LinearLayout imgMark,
            android.widget.TextView rankText,
            android.widget.TextView scoreUnitText,
            android.widget.TextView scoreText,
            android.widget.TextView likeCountText,
            android.widget.TextView usernameText,
            android.view.View viewRankTagDim,
            android.view.View statusLabels) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.coachBadge = coachBadge;
        this.flRankTag = flRankTag;
        this.imgMark = imgMark;
        this.rankText = rankText;
        this.scoreUnitText = scoreUnitText;
        this.scoreText = scoreText;
        this.likeCountText = likeCountText;
        this.usernameText = usernameText;
        this.viewRankTagDim = viewRankTagDim;
        this.statusLabels = statusLabels;
    }

    public abstract void setViewModel(@Nullable com.sysato.taurus.ui.course.model.BaseCourseRankItemModel viewModel);

    @Nullable
    public com.sysato.taurus.ui.course.model.BaseCourseRankItemModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static BaseRankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BaseRankItemBinding>inflateInternal(inflater, R.layout.item_course_rank, root, attachToRoot, null);
    }

    @NonNull
    public static BaseRankItemBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<BaseRankItemBinding>inflateInternal(inflater, R.layout.item_course_rank, null, false, null);
    }

    public static BaseRankItemBinding bind(@NonNull View view) {
        return (BaseRankItemBinding) bind(null, view, R.layout.item_course_rank);
    }
}
