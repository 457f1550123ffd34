/*
 * Binds a plan-detail layout to a UserPlanDetail entity and a PlanDetailViewModel, turning entity
 * fields into an image, texts and visibilities and routing two clicks to view-model actions.
 * Setters store the variable, set a bit in mDirtyFlags and request a rebind; executeBindings later
 * takes and clears those bits under the lock and updates only the views whose inputs changed. Bit
 * 0x10 forces every view to update, and the constructor sets it through invalidateAll, so the
 * first pass binds everything. The view model's preview ObservableBoolean is watched through
 * registration slot 0 and comes back through onFieldChange as bit 0x1.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail;
import com.sysato.taurus.ui.main.plan.model.PlanDetailViewModel;
import com.sysato.taurus_common.datasource.entity.PlanType;
import com.sysato.taurus_common.widget.SafeClickListenerKtKt;

public class PlanDetailBinding6 extends PlanDetailBindingBase implements ClickHandler.ClickCallback {

    /**
     * There are no included layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives views that have an id but no binding expression the slots 11 to 31 of the bindings
        // array; the views this class clears tags on take slots 0 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 11);
        sViewsWithIds.put(R.id.run_count_id, 12);
        sViewsWithIds.put(R.id.translucent_layout, 13);
        sViewsWithIds.put(R.id.thankForPlanAuthor, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.title_bar, 16);
        sViewsWithIds.put(R.id.container, 17);
        sViewsWithIds.put(R.id.container_a1, 18);
        sViewsWithIds.put(R.id.container_a2, 19);
        sViewsWithIds.put(R.id.container_a3, 20);
        sViewsWithIds.put(R.id.sysatoGroupHint, 21);
        sViewsWithIds.put(R.id.loading_layout, 22);
        sViewsWithIds.put(R.id.progress_bar, 23);
        sViewsWithIds.put(R.id.plan_detail_scroll_view, 24);
        sViewsWithIds.put(R.id.floating_container, 25);
        sViewsWithIds.put(R.id.plan_floating_button_layout, 26);
        sViewsWithIds.put(R.id.share_button, 27);
        sViewsWithIds.put(R.id.edit_button, 28);
        sViewsWithIds.put(R.id.delete_button, 29);
        sViewsWithIds.put(R.id.plan_start_btn, 30);
        sViewsWithIds.put(R.id.error, 31);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout9;
    /**
     * Shows the plan image from the entity's imageUrl, center-cropped.
     */
    @NonNull
    private final android.widget.ImageView imageView2;
    /**
     * Visible only while the entity's displayMask is true.
     */
    @NonNull
    private final android.view.View maskView;
    /**
     * Shown only when joinCount is above zero; a click opens the participant list through the view
     * model.
     */
    @NonNull
    private final android.widget.LinearLayout joinCountLayout;
    /**
     * Shows joinCount through a format string resource.
     */
    @NonNull
    private final android.widget.TextView joinCountText;
    // listeners
    private final android.view.View.OnClickListener joinClickListener;
    /**
     * Both listeners are built once in the constructor and attached only on a full rebind; their
     * source ids 1 and 2 select the case in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener memberClickListener;

    public PlanDetailBinding6(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the number of view slots, indices 0 to 31, that mapBindings fills from root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private PlanDetailBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 to 31 go to the base class, each cast to its widget type, while slots 0 to 4
        // stay in this class; a slot holding another view type fails here with ClassCastException.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (com.sysato.taurus_common.widget.ErrorRetryView) bindings[31]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.ImageView) bindings[29]
            , (com.sysato.taurus_common.widget.ImageOverlapView) bindings[13]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.core.widget.NestedScrollView) bindings[24]
            , (com.sysato.taurus_common.widget.TaurusButton) bindings[30]
            , (android.widget.LinearLayout) bindings[26]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[14]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[7]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[19]
            , (com.sysato.taurus_common.widget.CompatibleRadioGroup) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.sysato.taurus_common.widget.TaurusTitleBar) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            );
        this.rootLayout9 = (android.widget.RelativeLayout) bindings[0];
        // mapBindings finds these views by their tag, so each tag is cleared once the view is
        // held.
        this.rootLayout9.setTag(null);
        this.imageView2 = (android.widget.ImageView) bindings[1];
        this.imageView2.setTag(null);
        this.maskView = (android.view.View) bindings[2];
        this.maskView.setTag(null);
        this.joinCountLayout = (android.widget.LinearLayout) bindings[3];
        this.joinCountLayout.setTag(null);
        this.joinCountText = (android.widget.TextView) bindings[4];
        this.joinCountText.setTag(null);
        // The same tag clearing for the text views kept in the base class.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descText.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.unitText.setTag(null);
        // Tags the root with this binding so the binding can be found again from the root view.
        setRootTag(root);
        // listeners
        this.joinClickListener = new ClickHandler(this, 1);
        this.memberClickListener = new ClickHandler(this, 2);
        // Runs last, so the first executeBindings, which attaches the listeners, sees every field
        // already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits instead of OR-ing them in, because 0x10 is part of
                // every mask executeBindings tests (0x1b, 0x12, 0x18, 0x10), so no other bit is
                // needed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any change until the executeBindings pass that clears the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id: 59 to the entity, 79 to the helper and 81 to the view model;
        // any other id returns false, and a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (59 == variableId) {
            setPlanDetailEntity((com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail) variable);
        }
        else if (79 == variableId) {
            setUnFreezeHelper((UnFreezeHelper) variable);
        }
        else if (81 == variableId) {
            setViewModel((com.sysato.taurus.ui.main.plan.model.PlanDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which every entity-backed view update tests through mask 0x12, then reports
     * the change under the same id 59 that setVariable accepts and schedules a rebind.
     */
    @Override
    public void setPlanDetailEntity(@Nullable com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail PlanDetailEntity) {
        this.planDetailEntity = PlanDetailEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.sysato.taurus.ui.main.plan.model.PlanDetailViewModel ViewModel) {
        // Bit 0x8 makes executeBindings refresh the member-button command (mask 0x18) and the
        // description visibility (mask 0x1b) from the new view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setUnFreezeHelper(@Nullable UnFreezeHelper UnFreezeHelper) {
        // Stores the helper without setting a dirty bit or requesting a rebind.
        this.unFreezeHelper = UnFreezeHelper;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the slot under which executeBindings registers the preview field;
        // any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPreviewField((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPreviewField(androidx.databinding.ObservableBoolean ViewModelPreviewField, int fieldId) {
        // Only a whole-object change (BR._all), which ObservableBoolean reports from set, marks
        // bit 0x1; returning true tells the framework a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter that runs during this pass
            // sets fresh bits and causes another pass, instead of having its bits wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserPlanDetail planDetailEntity = this.planDetailEntity;
        PlanDetailViewModel viewModel = this.viewModel;
        int maskViewVisibility;
        String joinCountTextString;
        String favoriteTextString;
        int labelTextVisibility;
        int joinCountLayoutVisibility;
        boolean planDetailEntityIsMine;
        String planDetailEntityName;
        String planDetailEntityImageUrl;
        String planDetailEntityPlanTime;

        // 0x1b joins every input bit: 0x1 preview, 0x2 entity, 0x8 view model and 0x10 full
        // rebind.
        if ((dirtyFlags & 0x1bL) != 0) {
            // Entity-derived values are recomputed only when the entity changed or on a full
            // rebind.
            if ((dirtyFlags & 0x12L) != 0) {
                boolean planDetailEntityDisplayMask;
                long planDetailEntityJoinCount;
                boolean planDetailEntityFavorite;
                boolean planDetailEntityPlanUnJoinCustom;
                if (planDetailEntity != null) {
                    // read planDetailEntity.displayMask
                    planDetailEntityDisplayMask = planDetailEntity.isDisplayMask();
                    // read planDetailEntity.name
                    planDetailEntityName = planDetailEntity.getName();
                    // read planDetailEntity.joinCount
                    planDetailEntityJoinCount = planDetailEntity.getJoinCount();
                    // read planDetailEntity.favorite
                    planDetailEntityFavorite = planDetailEntity.isFavorite();
                    // read planDetailEntity.imageUrl
                    planDetailEntityImageUrl = planDetailEntity.getImageUrl();
                    // read planDetailEntity.planUnJoinCustom()
                    planDetailEntityPlanUnJoinCustom = planDetailEntity.planUnJoinCustom();
                    // read planDetailEntity.planTime
                    planDetailEntityPlanTime = planDetailEntity.getPlanTime();
                }
                else {
                    // With no entity the screen gets defaults: a count of 0 hides the join row,
                    // and the null texts and URL are bound as they are.
                    planDetailEntityJoinCount = 0L;
                    planDetailEntityDisplayMask = false;
                    planDetailEntityFavorite = false;
                    planDetailEntityPlanUnJoinCustom = false;
                    planDetailEntityName = null;
                    planDetailEntityImageUrl = null;
                    planDetailEntityPlanTime = null;
                }
                // The bits set from here up to 0x40000 only record which branch each condition
                // took, in the local copy; later in this method only 0x100 and 0x400 are tested.
                if ((dirtyFlags & 0x12L) != 0) {
                    if (planDetailEntityDisplayMask) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    if (planDetailEntityFavorite) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    if (planDetailEntityPlanUnJoinCustom) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE.
                maskViewVisibility = planDetailEntityDisplayMask ? 0 : 8;
                // The count is formatted into a string resource pattern; with no entity the value
                // 0 is formatted too.
                joinCountTextString = java.lang.String.format(this.joinCountText.getResources().getString(2132020399), planDetailEntityJoinCount);
                // Example: joinCount 3 makes this true, so the join row is VISIBLE; joinCount 0
                // makes it GONE.
                boolean planDetailEntityHasJoined = planDetailEntityJoinCount > 0L;
                // favorite chooses between two string resources for valueText.
                favoriteTextString = planDetailEntityFavorite ? this.valueText.getResources().getString(2132018542) : this.valueText.getResources().getString(2132017817);
                labelTextVisibility = planDetailEntityPlanUnJoinCustom ? 0 : 8;
                if ((dirtyFlags & 0x12L) != 0) {
                    if (planDetailEntityHasJoined) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                joinCountLayoutVisibility = planDetailEntityHasJoined ? 0 : 8;
            }
            else {
                // Placeholders for a pass caused only by the preview field or the view model; they
                // are never applied, because every view that takes them is updated only under mask
                // 0x12.
                joinCountTextString = null;
                favoriteTextString = null;
                planDetailEntityName = null;
                planDetailEntityImageUrl = null;
                planDetailEntityPlanTime = null;
                maskViewVisibility = 0;
                joinCountLayoutVisibility = 0;
                labelTextVisibility = 0;
            }
            // isMine is read on any input change, not just an entity change, because the
            // description visibility combines it with the preview field and the view model.
            if (planDetailEntity != null) {
                // read planDetailEntity.mine
                planDetailEntityIsMine = planDetailEntity.isMine();
            }
            else {
                planDetailEntityIsMine = false;
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                // 0x100 marks the user's own plan and gates the preview-field read below.
                if (planDetailEntityIsMine) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        else {
            joinCountTextString = null;
            favoriteTextString = null;
            planDetailEntityName = null;
            planDetailEntityImageUrl = null;
            planDetailEntityPlanTime = null;
            maskViewVisibility = 0;
            joinCountLayoutVisibility = 0;
            labelTextVisibility = 0;
            planDetailEntityIsMine = false;
        }

        BindingCommand viewModelClickMemberBtn = null;
        // Read only when the view model changed or on a full rebind; otherwise it stays null,
        // which is never applied because the command binding tests the same mask.
        if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
            // read viewModel.clickMemberBtn
            viewModelClickMemberBtn = viewModel.getClickMemberBtn();
        }

        // the preview field is only observed while the plan is the user's own
        boolean notViewModelPreviewFieldGet;
        if ((dirtyFlags & 0x100L) != 0) {
            ObservableBoolean viewModelPreviewField = null;
            if (viewModel != null) {
                // read viewModel.previewField
                viewModelPreviewField = viewModel.getPreviewField();
            }
            // Registers slot 0 on the current preview field and drops any earlier one; a null
            // field leaves the slot unregistered.
            updateRegistration(0, viewModelPreviewField);
            boolean viewModelPreviewFieldGet = false;
            if (viewModelPreviewField != null) {
                // read viewModel.previewField.get()
                viewModelPreviewFieldGet = viewModelPreviewField.get();
            }
            // A missing view model or field counts as not previewing, so this becomes true.
            notViewModelPreviewFieldGet = !viewModelPreviewFieldGet;
        }
        else {
            notViewModelPreviewFieldGet = false;
        }

        boolean mineAndNotPreview;
        if ((dirtyFlags & 0x1bL) != 0) {
            // Example: mine true with preview false gives true; mine true with preview true, or
            // mine false, gives false.
            mineAndNotPreview = planDetailEntityIsMine ? notViewModelPreviewFieldGet : false;
            if (mineAndNotPreview) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        else {
            mineAndNotPreview = false;
        }

        // read planDetailEntity.type != PlanType.BOUTIQUE
        boolean notBoutique = (dirtyFlags & 0x400L) != 0
                && (planDetailEntity != null ? planDetailEntity.getType() : null) != PlanType.BOUTIQUE;

        int descTextVisibility;
        // descText is VISIBLE only for the user's own plan, outside preview, whose type is not
        // PlanType.BOUTIQUE; the type is read only once 0x400 is set.
        if ((dirtyFlags & 0x1bL) != 0) {
            // Example: the user's own plan of another type with preview off sets 0x10000 and shows
            // descText; a BOUTIQUE plan hides it.
            boolean showDescText = mineAndNotPreview ? notBoutique : false;
            if (showDescText) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
            descTextVisibility = showDescText ? 0 : 8;
        }
        else {
            descTextVisibility = 0;
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // The URL goes to showImgUrl as it is, null included; the other arguments are fixed.
            ImageBindingAdapter.showImgUrl(this.imageView2, planDetailEntityImageUrl, 0, 2131755469, 0.0F, false, ImageView.ScaleType.CENTER_CROP);
            this.maskView.setVisibility(maskViewVisibility);
            this.joinCountLayout.setVisibility(joinCountLayoutVisibility);
            TextViewBindingAdapter.setText(this.joinCountText, joinCountTextString);
            TextViewBindingAdapter.setText(this.titleText, planDetailEntityPlanTime);
            TextViewBindingAdapter.setText(this.subtitleText, planDetailEntityName);
            this.labelText.setVisibility(labelTextVisibility);
            TextViewBindingAdapter.setText(this.valueText, favoriteTextString);
        }
        // Applied only on a full rebind, because the click listeners and the member tip text
        // depend on neither the entity nor the view model.
        if ((dirtyFlags & 0x10L) != 0) {
            // The listeners read this.viewModel only at click time, so they need not be attached
            // again when the view model changes.
            SafeClickListenerKtKt.onSafeClick(this.joinCountLayout, this.joinClickListener);
            SafeClickListenerKtKt.onSafeClick(this.descText, this.memberClickListener);
            TextViewBindingAdapter.setText(this.unitText, UnFreezeHelper.getMemberTxtTip());
        }
        // descText visibility is applied on any input change, matching the mask under which it is
        // computed.
        if ((dirtyFlags & 0x1bL) != 0) {
            this.descText.setVisibility(descTextVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null view model binds a null command to unitText.
            BindingAdapters.onClickCommand(this.unitText, viewModelClickMemberBtn, false);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // With no view model set, either click does nothing; a sourceId other than 1 or 2 matches
        // no case and is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.sysato.taurus.ui.main.plan.model.PlanDetailViewModel viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {

                    viewModel.gotoParticipatorList();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.sysato.taurus.ui.main.plan.model.PlanDetailViewModel viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {

                    viewModel.editorPlanDetail();
                }
                break;
            }
        }
        return;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.previewField
        flag 1 (0x2L): planDetailEntity
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
