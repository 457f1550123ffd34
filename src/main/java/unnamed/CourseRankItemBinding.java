/*
 * Binds one ranking-list row to a BaseCourseRankItemModel. The model's observable ChallengeRank
 * supplies the avatar, username, score, unit, likes, rank position or rank tag drawable, and the
 * flags that show or hide the follow label, coach badge, dim overlay and like count. setViewModel,
 * invalidateAll and the field-change callback only set bits in dirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits under the object's lock and pushes the values
 * to the views. Inside it, extra bits are set per branch so that derived strings, such as the
 * position and the formatted score, are built only for the branch in use.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.sysato.taurus.entity.ChallengeRank;
import com.sysato.taurus.ui.course.model.BaseCourseRankItemModel;
import com.sysato.taurus.widget.SafeLottieAnimationView;
import com.sysato.taurus_base.base.data.LoginManager;

import java.util.List;

public class CourseRankItemBinding extends BaseRankItemBinding  {

    /**
     * No included layouts are mapped, so mapBindings finds views only through their binding tags
     * and the id table below.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Views without binding expressions are found by resource id, and each id maps to its slot in
     * the bindings array; for example, status_labels lands at index 10 and reaches the base
     * constructor as bindings[10].
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.status_labels, 10);
        viewsWithIds.put(R.id.img_mark, 11);
        viewsWithIds.put(R.id.fl_rank_tag, 12);
        viewsWithIds.put(R.id.view_rank_tag_dim, 13);
    }

    // bit 0: challengeRank field changed, bit 1: viewModel set, bit 2: invalidate all
    private long dirtyFlags = -1L;
    /**
     * Root row view; it receives the computed background color and the cell click command.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Shown only when the item's followed flag is true.
     */
    private final TextView followLabel;
    /**
     * Overlay shown only when the item's isDim flag is true.
     */
    private final ConstraintLayout dimLayout;

    public CourseRankItemBinding(DataBindingComponent bindingComponent,View root)
    {

        // Fourteen slots cover binding indices 0 through 13, the highest index the private
        // constructor reads.
        this(bindingComponent,root,mapBindings(bindingComponent,root,14,includes,viewsWithIds));

    }
    private CourseRankItemBinding(DataBindingComponent bindingComponent,View root,Object[] bindings)
    {
        // Each cast expects the layout to place that view type at the given index; a different
        // view type there would throw ClassCastException.
        super(bindingComponent,root,1,(ImageView) bindings[2],(ImageView) bindings[3],(SafeLottieAnimationView)bindings[12],(LinearLayout)bindings[11],(TextView) bindings[1],(TextView)bindings[7]
        ,(TextView)bindings[6],(TextView)bindings[8],(TextView)bindings[4],(View)bindings[13],(View)bindings[10]);
        // The tags only served to locate the views in mapBindings, so they are cleared once each
        // view is stored.
        this.avatarImage.setTag(null);
        this.coachBadge.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.followLabel = (TextView)bindings[5];
        this.followLabel.setTag(null);
        this.dimLayout = (ConstraintLayout)bindings[9];
        this.dimLayout.setTag(null);
        this.rankText.setTag(null);
        this.scoreUnitText.setTag(null);
        this.scoreText.setTag(null);
        this.likeCountText.setTag(null);
        this.usernameText.setTag(null);

        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first executeBindings pass.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the slot registered for the challengeRank ObservableField in
        // executeBindings; any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChallengeRank((ObservableField<ChallengeRank>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelChallengeRank(ObservableField<ChallengeRank> ViewModelChallengeRank, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableField.set reports) marks bit 0; any
        // other field id returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 81 is the generated id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((BaseCourseRankItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BaseCourseRankItemModel ViewModel) {
        // Bit 0x2 makes the next pass reread the model, move the challengeRank observer to the new
        // field and refresh the click command.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and reset under the lock, so a change that arrives while views are
        // being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        BaseCourseRankItemModel ViewModel = viewModel;
        String rankPositionText = null;
        ChallengeRank viewModelItem = null;
        String viewModelGetItemScoreUnit = null;
        boolean viewModelGetItemIsCourse = false;
        String ViewModelGetItemUsername = null;
        int ViewModelItemFollowedViewVISIBLEViewGONE = 0;
        boolean viewModelGetItemRankTagIsNull = false;
        int ViewModelIsDimmingViewViewVISIBLEViewGONE = 0;
        int rootBackgroundColor = 0;
        int ViewModelItemLikesCountOver0ViewVISIBLEViewGONE = 0;
        int ViewModelItemIsCoachViewVISIBLEViewGONE = 0;
        BindingCommand viewModelCellClickCommand = null;
        String viewModelGetItemAvatar = null;
        String viewModelGetItemLikes = null;
        Drawable viewModelGetItemRankTag = null;
        // Any of bits 0 to 2 means the item may have changed, so every value is re-read. With a
        // null model or null field, values keep their defaults: null name, likes and unit, GONE
        // for the optional views, and "0" for both score and position.
        if ((dirtyFlags & 0x7L) != 0)
        {
            ObservableField<ChallengeRank> viewModelItemObservableField = null;
            if (ViewModel != null)
            {
                viewModelItemObservableField = ViewModel.getChallengeRank();
            }
            // updateRegistration moves the listener at slot 0 to the current ObservableField, or
            // drops it when that field is null; this is how later set() calls on the field reach
            // onFieldChange.
            updateRegistration(0, viewModelItemObservableField);
            if (viewModelItemObservableField != null)
            {
                viewModelItem = viewModelItemObservableField.get();
            }

            String viewModelGetItemAccountId = null;
            boolean ViewModelItemFollowed = false;
            long viewModelGetItemLikesCount = 0L;
            List<String> ViewModelGetItemRoles = null;
            boolean ViewModelIsDimmingView = false;
            if (viewModelItem != null)
            {
                viewModelGetItemScoreUnit = viewModelItem.scoreUnit;
                viewModelGetItemAccountId = viewModelItem.accountId;
                viewModelGetItemAvatar = viewModelItem.getThumbAvatar();
                viewModelGetItemLikes = viewModelItem.getLikeCount();
                viewModelGetItemIsCourse = viewModelItem.isCourse();
                ViewModelItemFollowed = viewModelItem.followed;
                viewModelGetItemLikesCount = viewModelItem.likesCount;
                ViewModelGetItemUsername = viewModelItem.username;
                ViewModelGetItemRoles = viewModelItem.roles;
                ViewModelIsDimmingView = viewModelItem.isDim;
                viewModelGetItemRankTag = viewModelItem.getRankTag();
            }
            if ((dirtyFlags & (long) 0x7L) != (long) 0) {

                // Each branch sets one bit of a pair to record which side of a condition applies.
                // Later blocks test these bits to build only the string that side needs; for
                // example, 0x4000 (course) asks for the thousands-formatted score and 0x2000 asks
                // for the plain one.
                if (viewModelGetItemIsCourse)
                {
                    dirtyFlags |= 0x4000L;
                }
                else
                {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & (long) 0x7L) != (long) 0) {

                if (ViewModelItemFollowed)
                {
                    dirtyFlags |= 0x10L;
                }
                else
                {
                    dirtyFlags |= 0x08L;
                }
            }
            if ((dirtyFlags & (long) 0x7L) != (long) 0) {

                if (ViewModelIsDimmingView)
                {
                    dirtyFlags |= 0x400L;
                }
                else
                {
                    dirtyFlags |= 0x200L;
                }
            }

            // A null item account id compares unequal, so a row without an item gets the ordinary
            // background color.
            boolean viewModelAccountIdEqualsViewModelGetItemAccountId = LoginManager.getInstance().getAccountId().equals(viewModelGetItemAccountId);
            // 0 and 8 are View.VISIBLE and View.GONE, so hidden views take no layout space.
            ViewModelItemFollowedViewVISIBLEViewGONE = ViewModelItemFollowed? 0: 8;
            boolean ViewModelItemLikesCountOver0 = viewModelGetItemLikesCount > 0L;
            boolean ViewModelItemIsCoach = RoleUtils.isCoachRole(ViewModelGetItemRoles);
            ViewModelIsDimmingViewViewVISIBLEViewGONE = ViewModelIsDimmingView?0:8;
            // Without a rank tag drawable, the rank text shows the numeric position; with a tag,
            // the text stays null and the drawable becomes its background.
            viewModelGetItemRankTagIsNull = viewModelGetItemRankTag == null;
            if ((dirtyFlags & (long) 0x7L) != (long) 0) {
                if (viewModelAccountIdEqualsViewModelGetItemAccountId)
                {
                    dirtyFlags |= 0x100L;
                }
                else
                {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & (long) 0x7L) != (long) 0) {

                if (ViewModelItemLikesCountOver0){
                    dirtyFlags |= 0x00010000L;
                }
                else
                {
                    dirtyFlags |= 0x00008000L;
                }
            }
            if ((dirtyFlags & (long) 0x7L) != (long) 0) {

                if (ViewModelItemIsCoach){
                    dirtyFlags |= 0x1000L;
                }
                else
                {
                    dirtyFlags |= 0x0800L;
                }
            }
            if ((dirtyFlags & (long) 0x7L) != (long) 0) {

                if (viewModelGetItemRankTagIsNull)
                {
                    dirtyFlags |= 0x40L;
                }
                else
                {
                    dirtyFlags |= 0x20L;
                }
            }
            // the current user's own row gets a highlighted background
            rootBackgroundColor = viewModelAccountIdEqualsViewModelGetItemAccountId
                    ? getColorFromResource(rootLayout, 2131100026)
                    : getColorFromResource(rootLayout, 2131099749);
            ViewModelItemLikesCountOver0ViewVISIBLEViewGONE = ViewModelItemLikesCountOver0? 0:8;
            ViewModelItemIsCoachViewVISIBLEViewGONE = ViewModelItemIsCoach? 0:8;
            // The click command comes from the model, not the item, so it is refetched only for
            // bits 1 and 2, not when only the challengeRank field changed.
            if ((dirtyFlags & (long) 0x6L) != (long)0) {
                if (ViewModel != null) {

                    viewModelCellClickCommand = ViewModel.getCellClickCommand();
                }
            }
        }

        String viewModelItemPositionString = null;
        // Bit 0x40 is set only when the rank tag is null; a null item yields "0", and position 3
        // yields "3".
        if ((dirtyFlags & (long)0x40L) != (long)0) {

            viewModelItemPositionString = String.valueOf(viewModelItem != null ? viewModelItem.position : 0);
        }
        String viewModelItemScoreThousands = null;
        String viewModelItemScoreString = null;
        // Only the score string chosen by the course flag is built: a non-course score of 1500
        // becomes "1500" through String.valueOf, while a course score goes through
        // NumberFormatUtils.getThousandsFormat.
        if ((dirtyFlags & (long)0x6000L) != (long)0) {

            int viewModelItemScore = 0;
            if (viewModelItem != null) {

                viewModelItemScore = viewModelItem.score;
            }
            if ((dirtyFlags & 0x4000L) != 0) {

                viewModelItemScoreThousands = NumberFormatUtils.getThousandsFormat(viewModelItemScore);
            }
            if ((dirtyFlags & (long) 0x2000L) != 0) {

                viewModelItemScoreString = String.valueOf(viewModelItemScore);
            }
        }
        String viewModelItemScoreText = null;
        if ((dirtyFlags & 0x7L) != (long)0) {

            if (viewModelGetItemRankTagIsNull) {
                rankPositionText = viewModelItemPositionString;
            }
            // The same course flag that set 0x4000 or 0x2000 picks the variant here, so the chosen
            // string is the one built above.
            viewModelItemScoreText = viewModelGetItemIsCourse ? viewModelItemScoreThousands : viewModelItemScoreString;
        }
        // All view writes come after every value is computed, in one block that runs for any of
        // bits 0 to 2.
        if ((dirtyFlags & 7L) != (long)0) {

            ImageLoader.showImgUrl(avatarImage, viewModelGetItemAvatar, 0, 0, 0.0f, true, null);
            coachBadge.setVisibility(ViewModelItemIsCoachViewVISIBLEViewGONE);
            ViewBindingAdapter.setBackground(rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(rootBackgroundColor));
            followLabel.setVisibility(ViewModelItemFollowedViewVISIBLEViewGONE);
            dimLayout.setVisibility(ViewModelIsDimmingViewViewVISIBLEViewGONE);
            ViewBindingAdapter.setBackground(rankText, viewModelGetItemRankTag);
            TextViewBindingAdapter.setText(rankText, rankPositionText);
            TextViewBindingAdapter.setText(scoreUnitText, viewModelGetItemScoreUnit);
            TextViewBindingAdapter.setText(scoreText, viewModelItemScoreText);
            TextViewBindingAdapter.setText(likeCountText, viewModelGetItemLikes);
            likeCountText.setVisibility(ViewModelItemLikesCountOver0ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(usernameText, ViewModelGetItemUsername);
        }
        // The click command is rebound on the root only when the model is replaced or everything
        // is invalidated; a null model passes a null command.
        if ((dirtyFlags & 6L) != (long)0) {

            BindingAdapters.onClickCommand(rootLayout, viewModelCellClickCommand, false);
        }
    }
}
