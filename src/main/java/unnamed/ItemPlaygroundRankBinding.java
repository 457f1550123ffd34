package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.ChallengeRank;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.OutCircleView;
import com.sysato.taurus_common.widget.TaurusTextView;

/**
 * Binding for layout item_playground_rank, as the data-binding compiler writes the abstract class: the views with ids
 * and the item variable; ItemPlaygroundRankBindingImpl binds them.
 */
public abstract class ItemPlaygroundRankBinding extends ViewDataBinding {
    public final OutCircleView progressRing;
    public final Group group;
    public final ImageView avatarImage;
    public final ImageView coachTagImage;
    public final LinearLayout llUsername;
    public final SafeLottieAnimationView lottieAnim;
    public final TaurusTextView rankLabel;
    public final TextView tvResultTip;
    public final TextView usernameText;
    public final TextView usernameLabel;
    public final TaurusTextView scoreText;
    public final TaurusTextView likeCountText;
    public final View vRankViewHolder;
    public final View viewDivide;

    @Nullable
    protected ChallengeRank item;

    protected ItemPlaygroundRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
            OutCircleView progressRing, Group group, ImageView avatarImage, ImageView coachTagImage,
            LinearLayout llUsername, SafeLottieAnimationView lottieAnim, TaurusTextView rankLabel,
            TextView tvResultTip, TextView usernameText, TextView usernameLabel, TaurusTextView scoreText,
            TaurusTextView likeCountText, View vRankViewHolder, View viewDivide) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressRing = progressRing;
        this.group = group;
        this.avatarImage = avatarImage;
        this.coachTagImage = coachTagImage;
        this.llUsername = llUsername;
        this.lottieAnim = lottieAnim;
        this.rankLabel = rankLabel;
        this.tvResultTip = tvResultTip;
        this.usernameText = usernameText;
        this.usernameLabel = usernameLabel;
        this.scoreText = scoreText;
        this.likeCountText = likeCountText;
        this.vRankViewHolder = vRankViewHolder;
        this.viewDivide = viewDivide;
    }

    public abstract void setItem(@Nullable ChallengeRank item);

    @Nullable
    public ChallengeRank getItem() {
        return item;
    }
}
