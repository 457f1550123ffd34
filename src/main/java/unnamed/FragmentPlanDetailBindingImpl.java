/*
 * Binds a plan-detail screen to a PlanDetailViewModel: the author's avatar, name and follow
 * button, the plan subtitle and UGC introduction, and a weekly RecyclerView. setViewModel and the
 * two observed ObservableField values each set a dirty bit and request a rebind. executeBindings
 * then snapshots and clears the bits under the lock and refreshes only the views whose masks
 * match. Observation of the plan-detail and follow fields is re-registered on each relevant
 * rebind, so a set on either field calls back through onFieldChange. Follow-button clicks go
 * through a ClickHandler to _internalCallbackOnClick, which calls the view model's clickFollowBtn.
 */
package unnamed;

import androidx.databinding.adapters.ViewBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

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
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail;
import com.sysato.taurus.ui.main.plan.model.PlanDetailViewModel;
import com.sysato.taurus_common.widget.SafeClickListenerKtKt;
import com.sysato.taurus_common.widget.WarpTagFlowLayout;

public class FragmentPlanDetailBindingImpl extends PlanDetailBindingBase implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    /**
     * The value -1 marks every bit dirty until the constructor's invalidateAll replaces it with
     * the full-rebind bit 8.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final ConstraintLayout contentContainer;
    private final TextView ugcIntroductionView;
    /**
     * Created once in the constructor and attached to the follow button only on a full rebind.
     */
    private final View.OnClickListener followClickListener;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long localFieldsDirty;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during the update
            // sets new bits for the next pass rather than being lost.
            localFieldsDirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        String ugcIntroductionGet = null;
        UserPlanDetail dataGet = null;
        BindingCommand viewModelGoUserPageGet = null;
        int dataShowAuthorGetViewACONTENTCONTAINERViewGONEViewVISIBLE = 0;
        UserPlanDetail dataPlanDetailGet = null;
        String dataPlanSubTitlesGet = null;
        ObservableField<UserPlanDetail> viewModelPlanDetail = null;
        boolean dataBooleanShowAuthor = false;
        boolean dataBooleanIsOwner = false;
        boolean dataBooleanUgc = false;
        int viewFollowButtonGetAndroidColorP1FollowStatusCOLOR = 0;
        String dataFollowStatusStringGet = null;
        Drawable cOMPATDrawableFollowButtonGetContextAndroidXAppCompatResourcesCOMPATGetDrawableFollowButtonGetContextR250 = null;
        String dataAuthorAvatarUrlGet = null;
        int dataOwnerViewGONEViewVISIBLE = 0;
        String dataAuthorUsernameGet = null;
        ObservableField<UserPlanDetail> viewModelFollowField = null;
        int dataUgcViewGONEViewVISIBLE = 0;
        PlanDetailViewModel viewModel = this.viewModel;
        // Dirty bits: 1 plan detail, 2 follow field, 4 view model, 8 full rebind
        if ((localFieldsDirty & 15L) != 0L) {
            // Mask 12 is view model or full rebind: the go-user-page command only changes when the
            // view model does.
            if ((localFieldsDirty & 12L) != 0L && viewModel != null) {
                viewModelGoUserPageGet = viewModel.getGoUserPage();
            }
            // Mask 13 covers plan detail, view model and full rebind. A plan-detail change (bit 1)
            // alone skips the follow block, because 1 & 14 is 0.
            if ((localFieldsDirty & 13L) != 0L) {
                if (viewModel != null) {
                    viewModelPlanDetail = viewModel.getPlanDetail();
                }
                // Moves the slot-0 listener to the current field, so later sets on it report back
                // as local field 0. Without a view model, null is registered.
                this.updateRegistration(0, viewModelPlanDetail);
                if (viewModelPlanDetail != null) {
                    dataPlanDetailGet = viewModelPlanDetail.get();
                }
                // With no plan detail, the strings stay null and the flags stay false, so the
                // author container is hidden and the follow button and subtitle are shown.
                if (dataPlanDetailGet != null) {
                    dataAuthorUsernameGet = dataPlanDetailGet.getAuthorUsername();
                    dataBooleanShowAuthor = dataPlanDetailGet.showAuthor();
                    dataBooleanIsOwner = dataPlanDetailGet.isOwner();
                    dataBooleanUgc = dataPlanDetailGet.ugc();
                    dataAuthorAvatarUrlGet = dataPlanDetailGet.getAuthorAvatarUrl();
                    dataPlanSubTitlesGet = dataPlanDetailGet.planSubTitles();
                    ugcIntroductionGet = dataPlanDetailGet.ugcIntroduction();
                }
                if ((localFieldsDirty & 13L) != 0L) {
                    localFieldsDirty |= dataBooleanShowAuthor ? 512L : 256L;
                }
                if ((localFieldsDirty & 13L) != 0L) {
                    localFieldsDirty |= dataBooleanIsOwner ? 128L : 64L;
                }
                if ((localFieldsDirty & 13L) != 0L) {
                    localFieldsDirty |= dataBooleanUgc ? 2048L : 1024L;
                }
                // showAuthor shows the author container, being the owner hides the follow button,
                // and a UGC plan hides the subtitle.
                dataShowAuthorGetViewACONTENTCONTAINERViewGONEViewVISIBLE = dataBooleanShowAuthor ? View.VISIBLE : View.GONE;
                dataOwnerViewGONEViewVISIBLE = dataBooleanIsOwner ? View.GONE : View.VISIBLE;
                dataUgcViewGONEViewVISIBLE = dataBooleanUgc ? View.GONE : View.VISIBLE;
            }
            if ((localFieldsDirty & 14L) != 0L) {
                if (viewModel != null) {
                    viewModelFollowField = viewModel.getFollowField();
                }
                // Slot 1 listens on the follow field the same way slot 0 listens on the plan
                // detail.
                this.updateRegistration(1, viewModelFollowField);
                if (viewModelFollowField != null) {
                    dataGet = viewModelFollowField.get();
                }
                boolean dataBooleanIsNotFocus = false;
                if (dataGet != null) {
                    dataBooleanIsNotFocus = dataGet.isNotFocus();
                    dataFollowStatusStringGet = dataGet.getFollowStatusString();
                }
                if ((localFieldsDirty & 14L) != 0L) {
                    localFieldsDirty |= dataBooleanIsNotFocus ? 32L | 8192L : 16L | 4096L;
                }
                // isNotFocus chooses both the text color resource and the background drawable, so
                // the button's look and its status text come from the same UserPlanDetail
                // snapshot.
                viewFollowButtonGetAndroidColorP1FollowStatusCOLOR = dataBooleanIsNotFocus ? ViewDataBinding.getColorFromResource(this.followButton, 2131100059) : ViewDataBinding.getColorFromResource(this.followButton, 2131099751);
                cOMPATDrawableFollowButtonGetContextAndroidXAppCompatResourcesCOMPATGetDrawableFollowButtonGetContextR250 = ResourceCompat.getDrawable(this.followButton.getContext(), dataBooleanIsNotFocus ? R.drawable.common_rect_1aff6554_r6_un_touch : R.drawable.common_btn_second_r6_un_touch);
            }
        }
        // Each group of view writes is guarded by the same mask that computed its values, so views
        // outside the dirty masks keep their current state.
        if ((localFieldsDirty & 14L) != 0L) {
            ViewBindingAdapter.setBackground(this.followButton, cOMPATDrawableFollowButtonGetContextAndroidXAppCompatResourcesCOMPATGetDrawableFollowButtonGetContextR250);
            TextViewBindingAdapter.setText(this.followButton, dataFollowStatusStringGet);
            this.followButton.setTextColor(viewFollowButtonGetAndroidColorP1FollowStatusCOLOR);
        }
        if ((localFieldsDirty & 13L) != 0L) {
            this.followButton.setVisibility(dataOwnerViewGONEViewVISIBLE);
            ImageLoader.showImgUrl(this.avatarView, dataAuthorAvatarUrlGet, R.mipmap.ic_user_default, R.mipmap.ic_user_default, 0.0F, true, null);
            this.contentContainer.setVisibility(dataShowAuthorGetViewACONTENTCONTAINERViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.ugcIntroductionView, ugcIntroductionGet);
            TextViewBindingAdapter.setText(this.planSubTitleView, dataPlanSubTitlesGet);
            this.planSubTitleView.setVisibility(dataUgcViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.authorNameView, dataAuthorUsernameGet);
        }
        // Only a full rebind attaches the click listener and sets the list's layout manager and
        // line manager, so these run after construction or invalidateAll but not on data changes.
        if ((localFieldsDirty & 8L) != 0L) {
            SafeClickListenerKtKt.onSafeClick(this.followButton, this.followClickListener);
            this.planWeekRecyclerView.setLayoutManager(me.tatarka.bindingcollectionadapter2.LayoutManagers.linear().create(this.planWeekRecyclerView));
            com.sysato.taurus_base.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter.setLineManager(this.planWeekRecyclerView, com.sysato.taurus_base.binding.viewadapter.recyclerview.LineManagers.vertical());
        }
        if ((localFieldsDirty & 12L) != 0L) {
            BindingAdapters.onClickCommand(this.avatarView, viewModelGoUserPageGet, false);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing leaves only the full-rebind bit. Because 8 lies in
            // every mask, all views still refresh.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is the plan detail and 1 is the
        // follow field. Any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPlanDetail((androidx.databinding.ObservableField<com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail>) object, fieldId);
            case 1:
                return onChangeViewModelFollowField((androidx.databinding.ObservableField<com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPlanDetail(ObservableField<UserPlanDetail> viewModelPlanDetail, int fieldId) {
        // Only field id 0, a change to the whole value, marks the plan detail dirty. Other ids are
        // reported as no change.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFollowField(ObservableField<UserPlanDetail> viewModelFollowField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((PlanDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PlanDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 4 is in masks 12, 13 and 14, so a new view model refreshes every data-driven
            // view but does not repeat the full-rebind setup.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        PlanDetailViewModel viewModel = this.viewModel;
        // A click before a view model is set does nothing.
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.clickFollowBtn();
        }
    }

    static {
        viewsWithIds = new SparseIntArray();
        // These ids have no binding expressions but still get slots 8 to 12, so the base class can
        // receive those views.
        viewsWithIds.put(R.id.fl_container, 8);
        viewsWithIds.put(R.id.fl_author, 9);
        viewsWithIds.put(R.id.fl_subTitle, 10);
        viewsWithIds.put(R.id.flex_box, 11);
        viewsWithIds.put(R.id.flex_content_box, 12);
    }

    public FragmentPlanDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Of the 13 slots, 0 to 7 hold the root and the bound views, and 8 to 12 come from
        // viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    private FragmentPlanDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 2 reserves the plan-detail and follow-field observation slots.
        super(bindingComponent, root, 2, (TextView) bindings[5], (ImageView) bindings[3], (LinearLayout) bindings[9], (LinearLayout) bindings[11], (TextView) bindings[1], (RecyclerView) bindings[7], (WarpTagFlowLayout) bindings[12], (WarpTagFlowLayout) bindings[10], (TextView) bindings[4], (TextView) bindings[8]);
        // Clears the tags that were used to locate the bound views.
        this.followButton.setTag(null);
        this.avatarView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentContainer = (ConstraintLayout) bindings[2];
        this.contentContainer.setTag(null);
        this.ugcIntroductionView = (TextView) bindings[6];
        this.ugcIntroductionView.setTag(null);
        this.planSubTitleView.setTag(null);
        this.planWeekRecyclerView.setTag(null);
        this.authorNameView.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick. The listener is created before
        // invalidateAll schedules the first full rebind, which attaches it.
        this.followClickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

}
