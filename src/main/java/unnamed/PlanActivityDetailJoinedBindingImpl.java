/*
 * Generated data-binding implementation for the joined plan-detail screen, mirroring
 * PlanDetailJoinedViewModel's observable fields onto the layout's views. Setters and
 * observable-field changes only set bits in mDirtyFlags and request a rebind. executeBindings then
 * snapshots the bits, re-reads just the view-model parts whose bits are set, re-registers
 * observers and applies visibility, text, image and adapter updates. Bits 0x1 to 0x40 belong to
 * the seven observed fields, 0x80 to unFreezeHelper, 0x100 to viewModel and 0x200 to a full
 * refresh. Clicks reach _internalCallbackOnClick through seven ClickHandler instances, each
 * carrying a source id.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.ui.main.datasource.entity.PlanScheduleDay;
import com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail;
import com.sysato.taurus.ui.main.plan.model.PlanBtnType;
import com.sysato.taurus.ui.main.plan.model.PlanDetailJoinedViewModel;
import com.sysato.taurus_common.widget.CompatibleRadioGroup;
import com.sysato.taurus_common.widget.ImageOverlapView;
import com.sysato.taurus_common.widget.InterceptScrollView;
import com.sysato.taurus_common.widget.SafeClickListenerKtKt;
import com.sysato.taurus_common.widget.StatusLayout;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import wseemann.media.R;

public class PlanActivityDetailJoinedBindingImpl extends PlanDetailJoinedBinding implements ClickHandler.ClickCallback {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that have an id field but no binding expression to their slot in
     * the bindings array, slots 17 to 38; slots 0 to 16 come from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_frame, 17);
        sViewsWithIds.put(R.id.first_row, 18);
        sViewsWithIds.put(R.id.header_count, 19);
        sViewsWithIds.put(R.id.head_img_array, 20);
        sViewsWithIds.put(R.id.header_frame, 21);
        sViewsWithIds.put(R.id.ll_participate, 22);
        sViewsWithIds.put(R.id.ll_schedule_type, 23);
        sViewsWithIds.put(R.id.rg_schedule_type, 24);
        sViewsWithIds.put(R.id.rb_schedule_flex, 25);
        sViewsWithIds.put(R.id.date_picker_stub, 26);
        sViewsWithIds.put(R.id.rg_plan_day, 27);
        sViewsWithIds.put(R.id.rb_plan_train, 28);
        sViewsWithIds.put(R.id.rb_plan_past, 29);
        sViewsWithIds.put(R.id.rb_plan_video, 30);
        sViewsWithIds.put(R.id.secondFrame, 31);
        sViewsWithIds.put(R.id.status_layout, 32);
        sViewsWithIds.put(R.id.ll_bottom, 33);
        sViewsWithIds.put(R.id.ll_time, 34);
        sViewsWithIds.put(R.id.rb_time, 35);
        sViewsWithIds.put(R.id.rb_start_time, 36);
        sViewsWithIds.put(R.id.rb_minute, 37);
        sViewsWithIds.put(R.id.add, 38);
    }

    // views
    @NonNull
    private final ImageView mboundView1;
    /**
     * Each mboundView field is a view that carries a binding expression but has no id field of its
     * own, so it is kept here, indexed by its tag number.
     */
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final ImageView mboundView11;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final ImageView mboundView8;
    @NonNull
    private final LinearLayout mboundView9;
    // listeners
    private final View.OnClickListener mCallback36;
    /**
     * The field numbers do not match the source ids: mCallback36 is id 1 and so on up to
     * mCallback42, which is id 7; _internalCallbackOnClick switches on the id.
     */
    private final View.OnClickListener mCallback40;
    private final View.OnClickListener mCallback37;
    private final View.OnClickListener mCallback41;
    private final View.OnClickListener mCallback38;
    private final View.OnClickListener mCallback42;
    private final View.OnClickListener mCallback39;

    /**
     * Starts with every bit set, so the binding counts as pending before construction ends;
     * invalidateAll in the constructor then replaces this with 0x200.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PlanActivityDetailJoinedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 39 slots, one per tagged view or
        // sViewsWithIds entry, and the private constructor picks views out of it by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private PlanActivityDetailJoinedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable local field slots, ids 0 to 6 in onFieldChange; the
        // views that follow must stay in the superclass constructor's parameter order.
        super(bindingComponent, root, 7
                , (View) bindings[38]
                , (ConstraintLayout) bindings[19]
                , (FrameLayout) bindings[12]
                , (FrameLayout) bindings[31]
                , (FrameLayout) bindings[21]
                , (ImageOverlapView) bindings[20]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[33]
                , (LinearLayout) bindings[22]
                , (FrameLayout) bindings[16]
                , (TaurusTextView) bindings[2]
                , (CompatibleRadioGroup) bindings[34]
                , (RecyclerView) bindings[5]
                , (InterceptScrollView) bindings[17]
                , (LinearLayoutCompat) bindings[18]
                , (StatusLayout) bindings[0]
                , (CompatibleRadioGroup) bindings[27]
                , (TaurusTitleBar) bindings[32]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[23]
                , (TaurusTextView) bindings[24]
                , (TextView) bindings[25]
                , (TextView) bindings[29]
                , (TextView) bindings[36]
                , (TextView) bindings[28]
                , (TextView) bindings[35]
                , (TextView) bindings[30]
                , (TextView) bindings[37]
                , new ViewStubProxy((ViewStub) bindings[26])
                );
        // Clears the binding tags the layout put on bound views once mapBindings has consumed
        // them, so the tags don't linger on the views.
        this.firstFrame.setTag(null);
        this.firstRow.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.headerFrame.setTag(null);
        this.planDetailTitle.setTag(null);
        this.recyclerList.setTag(null);
        this.statusLayout.setTag(null);
        this.dateText.setTag(null);
        this.durationText.setTag(null);
        this.tvProgressTitle1.setTag(null);
        // listener is the date-picker ViewStubProxy; linking it lets the stub's binding, once
        // inflated, be run from this binding's executeBindings.
        this.listener.setContainingBinding(this);
        // Stores this binding on the root view so a later bind or getBinding call on that view can
        // find it.
        setRootTag(root);
        // listeners
        mCallback36 = new ClickHandler(this, 1);
        mCallback40 = new ClickHandler(this, 5);
        mCallback37 = new ClickHandler(this, 2);
        mCallback41 = new ClickHandler(this, 6);
        mCallback38 = new ClickHandler(this, 3);
        mCallback42 = new ClickHandler(this, 7);
        mCallback39 = new ClickHandler(this, 4);
        // Requested last so that every view and listener field is assigned before the first
        // executeBindings can run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x200 is part of every mask in executeBindings, so it
                // alone recomputes everything, and it is the only bit that attaches the click
                // listeners and tvProgressTitle1's text.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings; the updates are not applied inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work left, whether from a setter, an observed
            // field or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only for the two variables this layout declares; any other id returns false
        // so the caller knows it was not applied.
        boolean variableSet = true;
        if (BR.unFreezeHelper == variableId) {
            setUnFreezeHelper((UnFreezeHelper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.sysato.taurus.ui.main.plan.model.PlanDetailJoinedViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUnFreezeHelper(@Nullable UnFreezeHelper UnFreezeHelper) {
        this.unFreezeHelper = UnFreezeHelper;
        synchronized(this) {
            // Bit 0x80 is outside every mask in executeBindings, because the layout reaches
            // UnFreezeHelper only through its static methods; this rebind therefore changes no
            // view.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.unFreezeHelper);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.sysato.taurus.ui.main.plan.model.PlanDetailJoinedViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every mask, so a new view model, or null, makes executeBindings
            // re-read every field and move all seven observer registrations to the new model's
            // fields.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; a true return
        // tells the base class to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlanDetail((androidx.databinding.ObservableField<com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail>) object, fieldId);
            case 1 :
                return onChangeViewModelButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMButtonVisibleType((androidx.databinding.ObservableField<com.sysato.taurus.ui.main.plan.model.PlanBtnType>) object, fieldId);
            case 3 :
                return onChangeViewModelDelayHintVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelDelayHintText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelProgressData((androidx.databinding.ObservableArrayList<com.sysato.taurus.ui.main.datasource.entity.PlanScheduleDay>) object, fieldId);
            case 6 :
                return onChangeViewModelAppointmentField((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPlanDetail(androidx.databinding.ObservableField<com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail> ViewModelPlanDetail, int fieldId) {
        // fieldId 0 means the whole observable value changed; the seven handlers differ only in
        // the bit they set, slot 0 giving 0x1 up to slot 6 giving 0x40, and other property ids
        // return false without a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMButtonVisibleType(androidx.databinding.ObservableField<com.sysato.taurus.ui.main.plan.model.PlanBtnType> ViewModelMButtonVisibleType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDelayHintVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelDelayHintVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDelayHintText(androidx.databinding.ObservableField<java.lang.String> ViewModelDelayHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressData(androidx.databinding.ObservableArrayList<com.sysato.taurus.ui.main.datasource.entity.PlanScheduleDay> ViewModelProgressData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppointmentField(androidx.databinding.ObservableBoolean ViewModelAppointmentField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while this
        // pass runs sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the view model once into a local keeps this whole pass on one model even if
        // setViewModel runs meanwhile.
        PlanDetailJoinedViewModel viewModel = this.viewModel;
        ObservableArrayList<PlanScheduleDay> viewModelProgressData = null;
        String viewModelPlanDetailName = null;
        String joinCountText = null;
        int joinCountVisibility = 0;
        ItemBinding viewModelProgressItemBinding = null;
        String viewModelButtonTextGet = null;
        int normalTypeVisibility = 0;
        int buyMemberVisibility = 0;
        int delayHintVisibility = 0;
        String viewModelPlanDetailImageUrl = null;
        int versionUpdateVisibility = 0;
        int goneTypeVisibility = 0;
        BindingRecyclerViewAdapter viewModelProgressAdapter = null;
        String viewModelDelayHintTextGet = null;
        int appointmentVisibility = 0;

        // 0x37f combines the seven field bits with 0x100 and 0x200; when none of them is set, no
        // view-model value needs reading.
        if ((dirtyFlags & 0x37fL) != 0) {

            // 0x301 is planDetail's own bit plus the view-model and full-refresh bits, the pattern
            // every later mask follows with a different low bit.
            if ((dirtyFlags & 0x301L) != 0) {
                    // read viewModel.planDetail.get()
                    ObservableField<UserPlanDetail> viewModelPlanDetail = ((viewModel) != (null)) ? viewModel.getPlanDetail() : null;
                    // Moves slot 0's observer to the current planDetail field, dropping the one on
                    // any previous field; a null field leaves the slot unobserved.
                    updateRegistration(0, viewModelPlanDetail);
                    UserPlanDetail viewModelPlanDetailGetValue = ((viewModelPlanDetail) != (null)) ? viewModelPlanDetail.get() : null;

                    // With no view model, field or detail, the count stays 0 and the image URL and
                    // name stay null, so the row hides and null text and URL are bound.
                    long viewModelPlanDetailJoinCount = 0L;
                    if ((viewModelPlanDetailGetValue) != (null)) {
                        viewModelPlanDetailImageUrl = viewModelPlanDetailGetValue.getImageUrl();
                        viewModelPlanDetailJoinCount = viewModelPlanDetailGetValue.getJoinCount();
                        viewModelPlanDetailName = viewModelPlanDetailGetValue.getName();
                    }

                    // Example: joinCount 3 gives joined true, text formatted with 3 and firstRow
                    // VISIBLE; joinCount 0 still formats the text but sets firstRow to GONE.
                    boolean joined = viewModelPlanDetailJoinCount > 0L;
                    joinCountText = String.format(mboundView4.getResources().getString(R.string.user_joined), viewModelPlanDetailJoinCount);
                if((dirtyFlags & 0x301L) != 0) {
                    if(joined) {
                            // The bits from 0x400 up to 0x800000 only record which branch each
                            // condition took; they stay in this local copy, never reach
                            // mDirtyFlags, and no later mask here tests them.
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }

                    // read viewModel.planDetail.get().joinCount > 0 ? View.VISIBLE : View.GONE
                    joinCountVisibility = ((joined) ? (View.VISIBLE) : (View.GONE));
            }
            // The adapter and item binding are plain getter results with no observer, so only a
            // view-model change or full refresh re-reads them; slot 5 observes only the progress
            // list.
            if ((dirtyFlags & 0x320L) != 0) {

                    if ((viewModel) != (null)) {
                        viewModelProgressAdapter = viewModel.getProgressAdapter();
                        viewModelProgressItemBinding = viewModel.getProgressItemBinding();
                        viewModelProgressData = viewModel.getProgressData();
                    }
                    // Registered even when null, which drops the observer on a previous model's
                    // list.
                    updateRegistration(5, viewModelProgressData);
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    // read viewModel.buttonText.get()
                    ObservableField<String> viewModelButtonText = ((viewModel) != (null)) ? viewModel.getButtonText() : null;
                    updateRegistration(1, viewModelButtonText);
                    // A missing view model or field yields null text for durationText.
                    viewModelButtonTextGet = ((viewModelButtonText) != (null)) ? viewModelButtonText.get() : null;
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    // read viewModel.mButtonVisibleType.get()
                    ObservableField<PlanBtnType> viewModelMButtonVisibleType = ((viewModel) != (null)) ? viewModel.getMButtonVisibleType() : null;
                    updateRegistration(2, viewModelMButtonVisibleType);
                    PlanBtnType viewModelMButtonVisibleTypeGetValue = ((viewModelMButtonVisibleType) != (null)) ? viewModelMButtonVisibleType.get() : null;

                    // At most one comparison is true, so at most one of headerFrame,
                    // durationText and tvProgressTitle1 shows. GONE maps to INVISIBLE, which keeps
                    // firstFrame's space. A null type matches none: firstFrame stays VISIBLE
                    // and all three buttons are GONE.
                    boolean isGoneType = viewModelMButtonVisibleTypeGetValue == PlanBtnType.GONE;
                    boolean isNormalType = viewModelMButtonVisibleTypeGetValue == PlanBtnType.NORMAL;
                    boolean isNotSupportVersionUpdate = viewModelMButtonVisibleTypeGetValue == PlanBtnType.NOT_SUPPORT_VERSION_UPDATE;
                    boolean isBuyMember = viewModelMButtonVisibleTypeGetValue == PlanBtnType.BUY_MEMBER;

                if((dirtyFlags & 0x304L) != 0) {
                    if(isGoneType) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x304L) != 0) {
                    if(isNormalType) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x304L) != 0) {
                    if(isNotSupportVersionUpdate) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x304L) != 0) {
                    if(isBuyMember) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read viewModel.mButtonVisibleType.get() == PlanBtnType.GONE ? View.INVISIBLE : View.VISIBLE
                    goneTypeVisibility = ((isGoneType) ? (View.INVISIBLE) : (View.VISIBLE));
                    // read viewModel.mButtonVisibleType.get() == PlanBtnType.NORMAL ? View.VISIBLE : View.GONE
                    normalTypeVisibility = ((isNormalType) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.mButtonVisibleType.get() == PlanBtnType.NOT_SUPPORT_VERSION_UPDATE ? View.VISIBLE : View.GONE
                    versionUpdateVisibility = ((isNotSupportVersionUpdate) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.mButtonVisibleType.get() == PlanBtnType.BUY_MEMBER ? View.VISIBLE : View.GONE
                    buyMemberVisibility = ((isBuyMember) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    // read viewModel.delayHintVisible.get()
                    ObservableField<Boolean> viewModelDelayHintVisible = ((viewModel) != (null)) ? viewModel.getDelayHintVisible() : null;
                    updateRegistration(3, viewModelDelayHintVisible);
                    // safeUnbox turns a null Boolean into false, so a missing view model, field or
                    // value hides both delay-hint rows.
                    boolean viewModelDelayHintVisibleGetValue = ViewDataBinding.safeUnbox(((viewModelDelayHintVisible) != (null)) ? viewModelDelayHintVisible.get() : null);

                if((dirtyFlags & 0x308L) != 0) {
                    if(viewModelDelayHintVisibleGetValue) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                    // read viewModel.delayHintVisible.get() ? View.VISIBLE : View.GONE
                    delayHintVisibility = ((viewModelDelayHintVisibleGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    // read viewModel.delayHintText.get()
                    ObservableField<String> viewModelDelayHintText = ((viewModel) != (null)) ? viewModel.getDelayHintText() : null;
                    updateRegistration(4, viewModelDelayHintText);
                    // The same text feeds two views, mboundView7 and mboundView10, which are
                    // updated together below.
                    viewModelDelayHintTextGet = ((viewModelDelayHintText) != (null)) ? viewModelDelayHintText.get() : null;
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    // read viewModel.appointmentField.get()
                    ObservableBoolean viewModelAppointmentField = ((viewModel) != (null)) ? viewModel.getAppointmentField() : null;
                    updateRegistration(6, viewModelAppointmentField);
                    // A missing view model or field reads as false, which hides dateText.
                    boolean viewModelAppointmentFieldGet = ((viewModelAppointmentField) != (null)) ? viewModelAppointmentField.get() : false;

                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelAppointmentFieldGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read viewModel.appointmentField.get() ? View.VISIBLE : View.GONE
                    appointmentVisibility = ((viewModelAppointmentFieldGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x304L) != 0) {
                // Example: NORMAL gives firstFrame VISIBLE, durationText VISIBLE and headerFrame
                // and tvProgressTitle1 GONE; BUY_MEMBER shows tvProgressTitle1 instead;
                // NOT_SUPPORT_VERSION_UPDATE shows headerFrame.
                this.firstFrame.setVisibility(goneTypeVisibility);
                this.headerFrame.setVisibility(versionUpdateVisibility);
                this.durationText.setVisibility(normalTypeVisibility);
                this.tvProgressTitle1.setVisibility(buyMemberVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0) {
                this.firstRow.setVisibility(joinCountVisibility);
                // The trailing arguments are constants fixed by the layout; when no detail is
                // loaded a null URL is passed on.
                ImageBindingAdapter.showImgUrl(this.mboundView1, viewModelPlanDetailImageUrl, 0, 0, 0.0F, false, null);
                TextViewBindingAdapter.setText(this.mboundView4, joinCountText);
                TextViewBindingAdapter.setText(this.planDetailTitle, viewModelPlanDetailName);
        }
        // Runs only when 0x200 is set, which happens at construction and on each later
        // invalidateAll, so listeners are attached then and the tip text is read only then, not
        // observed.
        if ((dirtyFlags & 0x200L) != 0) {
            SafeClickListenerKtKt.onSafeClick(this.firstRow, mCallback36);
            SafeClickListenerKtKt.onSafeClick(this.mboundView11, mCallback38);
            // mboundView8 (id 2) and mboundView11 (id 3) both end in onDelayClose on the view
            // model.
            SafeClickListenerKtKt.onSafeClick(this.mboundView8, mCallback37);
            SafeClickListenerKtKt.onSafeClick(this.headerFrame, mCallback42);
            SafeClickListenerKtKt.onSafeClick(this.dateText, mCallback39);
            SafeClickListenerKtKt.onSafeClick(this.durationText, mCallback40);
            TextViewBindingAdapter.setText(this.tvProgressTitle1, UnFreezeHelper.getPracticingMemberTxtTip());
            SafeClickListenerKtKt.onSafeClick(this.tvProgressTitle1, mCallback41);
        }
        if ((dirtyFlags & 0x310L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView10, viewModelDelayHintTextGet);
                // Both delay-hint views show identical text, and their containers share one
                // visibility a few lines below.
                TextViewBindingAdapter.setText(this.mboundView7, viewModelDelayHintTextGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
                this.mboundView6.setVisibility(delayHintVisibility);
                this.mboundView9.setVisibility(delayHintVisibility);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // Re-applied whenever the list, the view model or a full refresh is dirty, handing the
            // view model's adapter, item binding and list to the RecyclerView.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerList, viewModelProgressItemBinding, viewModelProgressData, viewModelProgressAdapter, null, null, null);
        }
        if ((dirtyFlags & 0x340L) != 0) {
                // dateText also gets click id 4 on full refresh, whether or not it is visible.
                this.dateText.setVisibility(appointmentVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0) {
                TextViewBindingAdapter.setText(this.durationText, viewModelButtonTextGet);
        }
        // The stub's binding exists only after the stub has been inflated; running it here keeps
        // its views in step with this pass.
        if (listener.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(listener.getBinding());
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids map to views as: 1 firstRow, 2 mboundView8, 3 mboundView11, 4 dateText, 5
        // durationText, 6 tvProgressTitle1, 7 headerFrame.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                com.sysato.taurus.ui.main.plan.model.PlanDetailJoinedViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onStartClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.sysato.taurus.ui.main.plan.model.PlanDetailJoinedViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickTrainingPlan();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.sysato.taurus.ui.main.plan.model.PlanDetailJoinedViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.goVirgoUpdate();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.sysato.taurus.ui.main.plan.model.PlanDetailJoinedViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.gotoParticipatorList();
                }
                break;
            }
            case 6: {
                // Id 6 calls a static method and so still works when no view model is set.
                UnFreezeHelper.gotoMember();
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.sysato.taurus.ui.main.plan.model.PlanDetailJoinedViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Ids 3 and 2 share this handler, so both delay-hint close buttons behave the
                    // same.
                    viewModel.onDelayClose();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.sysato.taurus.ui.main.plan.model.PlanDetailJoinedViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDelayClose();
                }
                break;
            }
        }
    }
}
