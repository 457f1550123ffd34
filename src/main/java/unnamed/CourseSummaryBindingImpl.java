/*
 * Binds a course summary view model to a training-summary layout. The constructor maps the
 * inflated views. setViewModel and changes to the view model's observable response both mark dirty
 * bits, and executeBindings reads the response once per pass and pushes text and visibility into
 * the views. Bit 0x1 (response value changed), bit 0x2 (view model replaced) and bit 0x4 (full
 * invalidation) share mDirtyFlags under a lock on this object, and any one of them rewrites every
 * bound view. Within a pass, the challenge flag and whether a multi-movement hit count exists
 * decide which values are shown and which views are visible.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.entity.CourseSummary;
import com.sysato.taurus.entity.TrainingRecord;
import com.sysato.taurus.entity.TrainingResult;
import com.sysato.taurus.ui.camera.CameraPreView;
import com.sysato.taurus.widget.CustomSwitchButton;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.CustomSpannableTextView;
import com.sysato.taurus_common.widget.ImageOverlapView;
import com.tencent.qcloud.tim.push.R;

public class CourseSummaryBindingImpl extends CameraPreviewLayoutBinding {
    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that have an id but no binding expression to their slot in the
     * bindings array. Slots 13 to 45 are filled this way, and slots 0 to 12 come from views tagged
     * for binding.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {sViewsWithIds.put(R.id.camera_container_bg, 13);
        sViewsWithIds.put(R.id.camera_container, 14);
        sViewsWithIds.put(R.id.top_view, 15);
        sViewsWithIds.put(R.id.mirror_data_txt, 16);
        sViewsWithIds.put(R.id.switch_mirror_data, 17);
        sViewsWithIds.put(2131362497, 18);
        sViewsWithIds.put(R.id.up_arrow, 19);
        sViewsWithIds.put(R.id.pose_txt, 20);
        sViewsWithIds.put(R.id.ic_user, 21);
        sViewsWithIds.put(2131362645, 22);
        sViewsWithIds.put(R.id.tip_useful_train, 23);
        sViewsWithIds.put(R.id.tip_use_calorie, 24);
        sViewsWithIds.put(R.id.selected_pose_bg, 25);
        sViewsWithIds.put(R.id.selected_pose, 26);
        sViewsWithIds.put(R.id.guideline, 27);
        sViewsWithIds.put(2131362821, 28);
        sViewsWithIds.put(2131362822, 29);
        sViewsWithIds.put(2131362823, 30);
        sViewsWithIds.put(2131362819, 31);
        sViewsWithIds.put(2131362824, 32);
        sViewsWithIds.put(2131362825, 33);
        sViewsWithIds.put(2131362826, 34);
        sViewsWithIds.put(2131362827, 35);
        sViewsWithIds.put(2131362815, 36);
        sViewsWithIds.put(2131362816, 37);
        sViewsWithIds.put(2131362817, 38);
        sViewsWithIds.put(2131362818, 39);
        sViewsWithIds.put(R.id.recommend_pose_recycler_view, 40);
        sViewsWithIds.put(R.id.btn_take_photo, 41);
        sViewsWithIds.put(R.id.cancel_take_photo_txt, 42);
        sViewsWithIds.put(R.id.select_album_txt, 43);
        sViewsWithIds.put(2131362814, 44);
        sViewsWithIds.put(2131362820, 45);
    }

    // views
    private final TextView mTvChallengeStatus;
    /**
     * These are bound views the superclass does not expose. mNumResult and mTvUnit are the same
     * views as slots 11 and 8, which are also passed to the superclass.
     */
    private final SysatoNumberView mNumResult;
    private final SysatoNumberView mNumDuration;
    private final SysatoNumberView mNumCalories;
    private final TextView mTvFinishLabel;
    private final SysatoNumberView mNumHitCount;
    private final TextView mTvUnit;
    private final SysatoNumberView mNumEffectiveDuration;
    // variables
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the root's hierarchy into a 46-slot array, and the private constructor
     * then hands those slots out.
     */
    public CourseSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count is 1 because the only observable watched is the view model's response
     * field, which executeBindings registers as local field 0.
     */
    private CourseSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[41]
                , (CameraPreView) bindings[14]
                , (ConstraintLayout) bindings[13]
                , (TextView) bindings[42]
                , (ImageView) bindings[18]
                , (TextView) bindings[2]
                , (CustomSpannableTextView) bindings[22]
                , (Guideline) bindings[27]
                , (Guideline) bindings[44]
                , (Guideline) bindings[36]
                , (Guideline) bindings[37]
                , (Guideline) bindings[38]
                , (Guideline) bindings[39]
                , (Guideline) bindings[31]
                , (Guideline) bindings[45]
                , (Guideline) bindings[28]
                , (Guideline) bindings[29]
                , (Guideline) bindings[30]
                , (Guideline) bindings[32]
                , (Guideline) bindings[33]
                , (Guideline) bindings[34]
                , (Guideline) bindings[35]
                , (ImageOverlapView) bindings[21]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[16]
                , (TextView) bindings[20]
                , (TextView) bindings[12]
                , (RecyclerView) bindings[40]
                , (TextView) bindings[43]
                , (ImageView) bindings[26]
                , (ConstraintLayout) bindings[25]
                , (CustomSwitchButton) bindings[17]
                , (ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[24]
                , (LinearLayout) bindings[23]
                , (View) bindings[15]
                , (ImageView) bindings[19]
                , (SysatoNumberView) bindings[11]
                , (TextView) bindings[8]
        );
        // These views are now held in fields, so their binding-lookup tags are cleared back to
        // null.
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.tagContainer.setTag(null);
        this.mTvChallengeStatus = (TextView) bindings[10];
        this.mTvChallengeStatus.setTag(null);
        this.mNumResult = (SysatoNumberView) bindings[11];
        this.mNumResult.setTag(null);
        this.mNumDuration = (SysatoNumberView) bindings[4];
        this.mNumDuration.setTag(null);
        this.mNumCalories = (SysatoNumberView) bindings[5];
        this.mNumCalories.setTag(null);
        this.mTvFinishLabel = (TextView) bindings[6];
        this.mTvFinishLabel.setTag(null);
        this.mNumHitCount = (SysatoNumberView) bindings[7];
        this.mNumHitCount.setTag(null);
        this.mTvUnit = (TextView) bindings[8];
        this.mTvUnit.setTag(null);
        this.mNumEffectiveDuration = (SysatoNumberView) bindings[9];
        this.mNumEffectiveDuration.setTag(null);
        this.labelThree.setTag(null);
        this.bottomLayout.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is pending; this includes the all-ones starting value
            // before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing. Bit 0x4 alone already makes every bound view update,
            // because executeBindings tests the 0x7 mask.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the id passed to updateRegistration, and only id 0, the response
        // ObservableField, is ever registered.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelResponseField((ObservableField<CourseSummary>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelResponseField(ObservableField<CourseSummary> ViewModelResponseField, int fieldId) {
        // fieldId 0 is the whole-value notification an ObservableField sends from set(). The
        // summary is marked dirty with bit 0x1, and returning true makes the caller schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id is reported as unset, so a caller trying several bindings can tell that
        // this one ignored it.
        if (BR.viewModel == variableId) {
            setViewModel((ContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ContentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records that the view model was swapped. notifyPropertyChanged informs
            // listeners on this binding, then requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives during this
        // pass then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelResponseRareAchievement = null;
        String aiHitCountText = null;
        ContentViewModel viewModel = this.viewModel;
        int viewModelGoneInt8 = 0;
        int multiMovementVisibility = 0;
        String formatViewModelResponseTrainingRecordFinishTimeyyyymmdd = null;
        long viewModelResponseTrainingRecordEffectiveDuration = 0;
        String resultText = null;
        TrainingResult trainingResult = null;
        boolean viewModelResponseIsChallenge = false;
        String formatToHourMinViewModelResponseTrainingRecordEffectiveDuration = null;
        int viewModelResponseTrainingRecordAiHitCount = 0;
        long viewModelResponseTrainingRecordFinishTime = 0;
        String challengeStatusText = null;
        String finishLabelText = null;
        boolean multiMovementHitCountMissing = false;
        CourseSummary viewModelResponse = null;
        TrainingRecord viewModelResponseTrainingRecord = null;
        ObservableField<CourseSummary> viewModelResponse1 = null;
        Integer multiMovementHitCount = null;
        String viewModelResponseTrainingRecordResult = null;

        // Mask 0x7 covers all three trigger bits. The branch bits 0x8 to 0x1000 are added only to
        // this local copy and are never stored back.
        if ((dirtyFlags & 7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.response
                    viewModelResponse1 = viewModel.getResponseField();
                }
            // Registering null when there is no view model drops any earlier listener. Registering
            // a field rebinds on each response change.
            updateRegistration(0, viewModelResponse1);

                if (viewModelResponse1 != null) {
                    // read viewModel.response.get()
                    viewModelResponse = viewModelResponse1.get();
                }

                if (viewModelResponse != null) {
                    // read viewModel.response.trainingRecord
                    viewModelResponseTrainingRecord = viewModelResponse.getTrainingRecord();
                    // read viewModel.response.trainingGrade
                    trainingResult = viewModelResponse.getTrainingGrade();
                }

                // With no record the defaults stand: hit count 0, finish time 0, effective
                // duration 0, not a challenge, and a null multi-movement count, which is later
                // treated as missing.
                if (viewModelResponseTrainingRecord != null) {
                    // read viewModel.response.trainingRecord.aiHitCount
                    viewModelResponseTrainingRecordAiHitCount = viewModelResponseTrainingRecord.getAiHitCount();
                    // read viewModel.response.trainingRecord.multiMovementHitCount
                    multiMovementHitCount = viewModelResponseTrainingRecord.getMultiMovementHitCount();
                    // read viewModel.response.trainingRecord.finishTime
                    viewModelResponseTrainingRecordFinishTime = viewModelResponseTrainingRecord.getFinishTime();
                    // read viewModel.response.trainingRecord.isChallenge
                    viewModelResponseIsChallenge = viewModelResponseTrainingRecord.isChallenge();
                    // read viewModel.response.trainingRecord.effectiveDuration
                    viewModelResponseTrainingRecordEffectiveDuration = viewModelResponseTrainingRecord.getEffectiveDuration();
                }
            // These bits record which value is needed: 0x1000 asks for the raw result in a
            // challenge, and 0x800 asks for formatted calories otherwise. For example, isChallenge
            // true sets 0x10, 0x40 and 0x1000.
            if((dirtyFlags & 7L) != 0) {
                if(viewModelResponseIsChallenge) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
            }

                if (trainingResult != null) {
                    // read viewModel.response.trainingGrade.rareAchievement
                    viewModelResponseRareAchievement = trainingResult.getRareAchievement();
                }

                // read String.valueOf(viewModel.response.trainingRecord.aiHitCount)
                aiHitCountText = String.valueOf(viewModelResponseTrainingRecordAiHitCount);

                // read viewModel.response.trainingRecord.multiMovementHitCount == null
                multiMovementHitCountMissing = multiMovementHitCount == null;

                // read DateFormatter.format(viewModel.response.trainingRecord.finishTime, "yyyy年MM月dd日 HH:mm")
                formatViewModelResponseTrainingRecordFinishTimeyyyymmdd = DateFormatter.format(viewModelResponseTrainingRecordFinishTime, "yyyy年MM月dd日 HH:mm");

                // challenge or training label, depending on viewModel.response.trainingRecord.isChallenge
                Resources challengeStatusResources = mTvChallengeStatus.getResources();
                // Both labels pick from the same pair of string resources, read through each
                // view's own Resources and chosen by the challenge flag.
                challengeStatusText = viewModelResponseIsChallenge ? challengeStatusResources.getString(2132018053) : challengeStatusResources.getString(2132017885);
                Resources finishLabelResources = mTvFinishLabel.getResources();
                finishLabelText = viewModelResponseIsChallenge ? finishLabelResources.getString(2132018053) : finishLabelResources.getString(2132017885);

                // read DateFormatter.formatToHourMin(viewModel.response.trainingRecord.effectiveDuration)
                formatToHourMinViewModelResponseTrainingRecordEffectiveDuration = DateFormatter.formatToHourMin(viewModelResponseTrainingRecordEffectiveDuration);
            if((dirtyFlags & 7L) != 0) {
                // This flag decides two opposite visibilities further down; the choice is also
                // marked with 0x100/0x400 or 0x80/0x200.
                if(multiMovementHitCountMissing) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

                // views shown only when there is no multi-movement hit count
                viewModelGoneInt8 = multiMovementHitCountMissing ? View.VISIBLE : View.GONE;
                // views shown only when there is a multi-movement hit count
                multiMovementVisibility = multiMovementHitCountMissing ? View.GONE : View.VISIBLE;
        }
        // This runs only in a challenge. It gives the record's result as a decimal string, or "0"
        // when there is no record.
        if ((dirtyFlags & 0x1000L) != 0) {
            // read String.valueOf(viewModel.response.trainingRecord.result)
            viewModelResponseTrainingRecordResult = String.valueOf(viewModelResponseTrainingRecord != null ? viewModelResponseTrainingRecord.getResult() : 0);
        }
        // This runs only outside a challenge. It passes calories through the thousands formatter,
        // using 0 when there is no record.
        if ((dirtyFlags & 0x800L) != 0) {
            // read NumberFormatUtils.getThousandsFormat(viewModel.response.trainingRecord.calories)
            resultText = NumberFormatUtils.getThousandsFormat(viewModelResponseTrainingRecord != null ? viewModelResponseTrainingRecord.getCalories() : 0);
        }
        // Outside a challenge the calories text overwrites the result slot, so one string feeds
        // both mNumResult and mNumCalories. Example: with isChallenge false, the 0x1000 block is
        // skipped, resultText is filled from calories, and it is copied here.
        if((dirtyFlags & 7L) != 0) {
                // result for a challenge, calories otherwise
                if (!viewModelResponseIsChallenge) {
                    viewModelResponseTrainingRecordResult = resultText;
                }
        }
        else {
                viewModelResponseTrainingRecordResult = null;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The root tag is set to 0 only on a full invalidation, not when only the view model
            // or the response changes.
            rootLayout.setTag(Integer.valueOf(0));
        }
        // All text and visibility are written together whenever any trigger bit is set. With no
        // multi-movement hit count, the status, result, unit and effective-duration views are
        // shown and the tag container is hidden; otherwise it is the reverse.
        if( (dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, formatViewModelResponseTrainingRecordFinishTimeyyyymmdd);
            this.tagContainer.setVisibility(multiMovementVisibility);
            TextViewBindingAdapter.setText(this.mTvChallengeStatus, challengeStatusText);
            this.mTvChallengeStatus.setVisibility(viewModelGoneInt8);
            TextViewBindingAdapter.setText(this.mNumResult, viewModelResponseTrainingRecordResult);
            this.mNumResult.setVisibility(viewModelGoneInt8);
            // mNumDuration and mNumEffectiveDuration both show the effective duration as formatted
            // by DateFormatter.formatToHourMin.
            TextViewBindingAdapter.setText(this.mNumDuration, formatToHourMinViewModelResponseTrainingRecordEffectiveDuration);
            TextViewBindingAdapter.setText(this.mNumCalories, viewModelResponseTrainingRecordResult);
            TextViewBindingAdapter.setText(this.mTvFinishLabel, finishLabelText);
            TextViewBindingAdapter.setText(this.mNumHitCount, aiHitCountText);
            this.mTvUnit.setVisibility(viewModelGoneInt8);
            TextViewBindingAdapter.setText(this.mNumEffectiveDuration, formatToHourMinViewModelResponseTrainingRecordEffectiveDuration);
            this.mNumEffectiveDuration.setVisibility(viewModelGoneInt8);
            TextViewBindingAdapter.setText(this.labelThree, viewModelResponseRareAchievement);
        }
    }
}
