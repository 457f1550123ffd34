/*
 * Binds a course-summary view model to a poster layout. The constructor maps the inflated views,
 * clears their binding tags and schedules a first pass. setViewModel, and changes inside the view
 * model's observable response field, set bits in dirtyFlags. executeBindings later takes and
 * clears those bits, then pushes values from the response and its training record, content and
 * grade into text, visibility, margin and image setters. Bit 0x1 marks a response-field change,
 * 0x2 a new view model and 0x4 a full invalidation. Any of the three rebinds every response-driven
 * view, while only 0x4 reloads the background image.
 */
package unnamed;

import androidx.databinding.adapters.ImageViewBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.CourseSummary;
import com.sysato.taurus.entity.TrainingContent;
import com.sysato.taurus.entity.TrainingRecord;
import com.sysato.taurus.entity.TrainingResult;
import com.sysato.taurus_common.widget.ObservableScrollView;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.CustomSpannableTextView;
import com.sysato.taurus_common.widget.ImageOverlapView;

public class FragmentPostersBindingImpl extends SportSummaryBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that have ids but no binding
     * expressions; slots 19 to 26 are filled this way, while the lower slots come from the
     * layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 19);
        sViewsWithIds.put(R.id.constraint_layout, 20);
        sViewsWithIds.put(R.id.faceInfoImage, 21);
        sViewsWithIds.put(R.id.okImage, 22);
        sViewsWithIds.put(R.id.selectCoachViewGroup, 23);
        sViewsWithIds.put(R.id.image, 24);
        sViewsWithIds.put(R.id.factorLayout, 25);
        sViewsWithIds.put(R.id.selectCoachText, 26);
    }

    // views
    private final ImageView backgroundImage;
    private final ObservableScrollView scrollView;
    private final Group firstGroup;
    private final Group secondGroup;
    /**
     * Every read and write happens under this object's lock, so a bit set while executeBindings
     * runs is not lost by its copy-and-clear step; the initial all-ones value is replaced with 0x4
     * by the constructor's invalidateAll before any pass.
     */
    private long dirtyFlags = -1L;

    public FragmentPostersBindingImpl(DataBindingComponent bindingComponent,
                                 View root) {
        // 27 is the number of view slots, indices 0 through 26, that mapBindings fills from the
        // root.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private FragmentPostersBindingImpl(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // The 1 is the count of observed local fields: only the view model's response field,
        // registered as id 0 in executeBindings.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[20]
                , (Group) bindings[15]
                , (ImageView) bindings[24]
                , (ImageOverlapView) bindings[21]
                , (ImageView) bindings[1]
                , (ImageView) bindings[10]
                , (RelativeLayout) bindings[26]
                , (ConstraintLayout) bindings[19]
                , (TextView) bindings[7]
                , (SysatoNumberView) bindings[8]
                , (SysatoNumberView) bindings[11]
                , (TextView) bindings[25]
                , (TextView) bindings[13]
                , (CustomSpannableTextView) bindings[22]
                , (TextView) bindings[5]
                , (TextView) bindings[23]
                , (SysatoNumberView) bindings[6]
                , (SysatoNumberView) bindings[9]
                , (TextView) bindings[14]
                , (TextView) bindings[3]
                , (SysatoNumberView) bindings[4]
                , (TextView) bindings[12]
                , (TextView) bindings[2]
        );
        // Drops the binding tags that the layout used to locate each bound view, leaving each tag
        // null.
        this.group.setTag(null);
        this.badgeImage.setTag(null);
        this.arrowImage.setTag(null);
        // These four views are held in this class rather than passed to the base constructor.
        this.scrollView = (ObservableScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.firstGroup = (Group) bindings[16];
        this.firstGroup.setTag(null);
        this.secondGroup = (Group) bindings[17];
        this.secondGroup.setTag(null);
        this.backgroundImage = (ImageView) bindings[18];
        this.backgroundImage.setTag(null);
        this.titleText.setTag(null);
        this.firstNumber.setTag(null);
        this.secondNumber.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        this.thirdNumber.setTag(null);
        this.fourthNumber.setTag(null);
        this.unitText.setTag(null);
        this.hintText.setTag(null);
        this.fifthNumber.setTag(null);
        this.footerText.setTag(null);
        this.footerSubText.setTag(null);
        // Stores this binding on the root view so a later lookup of the same root can find it.
        setRootTag(root);
        // Schedules the first pass with bit 0x4, the only bit that loads the background image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: 0x4 alone satisfies both the 0x7 test and the
            // 0x4 test in executeBindings, so a full invalidation rebinds every view.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit remains, until executeBindings copies and clears them.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is handled; any other id returns false so the caller can
        // tell it was not set, and a value of another type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((CourseSummaryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CourseSummaryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 records a new view model; the next pass re-reads its response field and
            // moves the observer registration to it.
            dirtyFlags |= 0x2L;
        }
        // Announces the change to observers of this binding, then asks for a rebind pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the response field registered in executeBindings; no other ids are
        // observed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelResponseField((ObservableField<CourseSummary>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelResponseField(ObservableField<CourseSummary> ViewModelResponseField, int fieldId) {
        // fieldId 0 is what ObservableField sends when its value is set; returning true tells the
        // base class to request a rebind, while other property ids return false and request
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock: a change arriving while this pass runs sets a fresh
            // bit and triggers another pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults used when the view model, its response or the nested objects are null: null
        // strings, false flags and zero numbers.
        String viewModelResponseDescribeTip = null;
        Drawable viewModelResponseRateIcon = null;
        String challengeString = null;
        String resultString = null;
        boolean viewModelResponseTrainingRecordChallenge = false;
        String caloriesString = null;
        String viewModelResponseTotalData = null;
        int firstGroupVisibility = 0;
        String viewModelTrainingResultTranscendental = null;
        int comActionVisibility = 0;
        int aiVisibility = 0;
        String finishTimeString = null;
        int newRecordVisibility = 0;
        String effectiveDurationString = null;
        int hintTextTopMargin = 0;
        String viewModelTrainingResultRareAchievement = null;
        String coachCoverImageUrl = null;

        CourseSummaryViewModel viewModel = this.viewModel;

        // Any of bits 0x1, 0x2 or 0x4 recomputes every response-derived value.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<CourseSummary> viewModelResponseField = null;
            CourseSummary viewModelResponse = null;
            TrainingRecord viewModelResponseTrainingRecord = null;
            boolean viewModelResponseIsJumpFlutter = false;
            boolean viewModelResponseIsShowComAction = false;
            boolean viewModelResponseIsAI = false;
            boolean viewModelResponseIsNewRecord = false;
            TrainingContent viewModelResponseTrainingContent = null;
            TrainingResult viewModelResponseTrainingGrade = null;
            int viewModelResponseTrainingRecordResult = 0;
            int viewModelResponseTrainingRecordCalories = 0;
            long viewModelResponseTrainingRecordFinishTime = 0L;
            long viewModelResponseTrainingRecordEffectiveDuration = 0L;

            if (viewModel != null) {
                // read viewModel.responseField
                viewModelResponseField = viewModel.getResponseField();
            }
            // Re-registers the observer on the current response field on every pass; with a null
            // view model it is given null, which drops observation of any earlier field.
            updateRegistration(0, viewModelResponseField);

            if (viewModelResponseField != null) {
                // read viewModel.responseField.get()
                viewModelResponse = viewModelResponseField.get();
            }

            // A null response leaves every value at its default and the views are still bound; for
            // example isAI stays false, so firstGroup is shown and group and secondGroup are
            // hidden.
            if (viewModelResponse != null) {
                viewModelResponseTrainingRecord = viewModelResponse.getTrainingRecord();
                viewModelResponseRateIcon = viewModelResponse.getRateIcon();
                viewModelResponseIsJumpFlutter = viewModelResponse.isJumpFlutter();
                viewModelResponseIsShowComAction = viewModelResponse.isShowComAction();
                viewModelResponseIsAI = viewModelResponse.isAI();
                viewModelResponseIsNewRecord = viewModelResponse.isNewRecord();
                viewModelResponseTrainingContent = viewModelResponse.getTrainingContent();
                viewModelResponseTotalData = viewModelResponse.totalData();
                viewModelResponseDescribeTip = viewModelResponse.describeTip();
                viewModelResponseTrainingGrade = viewModelResponse.getTrainingGrade();
            }
            // Each condition sets one of two higher bits in the local copy to record the branch
            // taken; the view updates below test only the low three bits.
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelResponseIsJumpFlutter) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelResponseIsShowComAction) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelResponseIsAI) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelResponseIsNewRecord) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }

            // A null training record leaves result, calories, finish time and duration at zero and
            // challenge false; those zeros are still formatted and shown, so a result of 0 becomes
            // "0".
            if (viewModelResponseTrainingRecord != null) {
                viewModelResponseTrainingRecordResult = viewModelResponseTrainingRecord.getResult();
                viewModelResponseTrainingRecordCalories = viewModelResponseTrainingRecord.getCalories();
                viewModelResponseTrainingRecordFinishTime = viewModelResponseTrainingRecord.getFinishTime();
                viewModelResponseTrainingRecordChallenge = viewModelResponseTrainingRecord.isChallenge();
                viewModelResponseTrainingRecordEffectiveDuration = viewModelResponseTrainingRecord.getEffectiveDuration();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelResponseTrainingRecordChallenge) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x8000L;
                }
            }

            // getDimension returns pixels as a float and the int cast drops any fraction;
            // jump-flutter responses use the dp_68 dimension, all others dp_148.
            hintTextTopMargin = (int) (viewModelResponseIsJumpFlutter
                    ? hintText.getResources().getDimension(R.dimen.dp_68)
                    : hintText.getResources().getDimension(R.dimen.dp_148));
            comActionVisibility = viewModelResponseIsShowComAction ? View.VISIBLE : View.GONE;
            // firstGroup is the inverse of the AI groups: an AI response shows group and
            // secondGroup and hides firstGroup.
            firstGroupVisibility = viewModelResponseIsAI ? View.GONE : View.VISIBLE;
            aiVisibility = viewModelResponseIsAI ? View.VISIBLE : View.GONE;
            newRecordVisibility = viewModelResponseIsNewRecord ? View.VISIBLE : View.GONE;

            if (viewModelResponseTrainingContent != null) {
                coachCoverImageUrl = viewModelResponseTrainingContent.getCoachCoverImageUrl();
            }

            if (viewModelResponseTrainingGrade != null) {
                viewModelTrainingResultTranscendental = viewModelResponseTrainingGrade.getTranscendental();
                viewModelTrainingResultRareAchievement = viewModelResponseTrainingGrade.getRareAchievement();
            }

            // Example: a result of 12 gives "12"; calories go through the thousands formatter, and
            // the finish time through a fixed year-month-day hour:minute pattern.
            resultString = String.valueOf(viewModelResponseTrainingRecordResult);
            caloriesString = NumberFormatUtils.getThousandsFormat(viewModelResponseTrainingRecordCalories);
            finishTimeString = DateFormatter.format(viewModelResponseTrainingRecordFinishTime, "yyyy年MM月dd日 HH:mm");
            // Which string resource is used depends only on the challenge flag.
            challengeString = statusText.getResources().getString(
                    viewModelResponseTrainingRecordChallenge ? 2132018053 : 2132017885);
            effectiveDurationString = DateFormatter.formatToHourMin(viewModelResponseTrainingRecordEffectiveDuration);
        }
        // challenge records show the result, others the calories
        String thirdNumberText = (dirtyFlags & 0x7L) != 0
                ? (viewModelResponseTrainingRecordChallenge ? resultString : caloriesString)
                : null;
        // Every response-driven view is written in one block; thirdNumber shows the same text as
        // secondNumber for a challenge record and the same as fourthNumber otherwise.
        if ((dirtyFlags & 0x7L) != 0) {
            this.group.setVisibility(aiVisibility);
            ImageBindingAdapter.showImgUrl(this.badgeImage, coachCoverImageUrl, 0, R.mipmap.icon_coach_share_normal, 0.0F, false, null);
            ImageViewBindingAdapter.setImageDrawable(this.arrowImage, viewModelResponseRateIcon);
            this.firstGroup.setVisibility(firstGroupVisibility);
            this.secondGroup.setVisibility(aiVisibility);
            TextViewBindingAdapter.setText(this.titleText, viewModelResponseDescribeTip);
            this.titleText.setVisibility(comActionVisibility);
            TextViewBindingAdapter.setText(this.firstNumber, viewModelResponseTotalData);
            this.firstNumber.setVisibility(comActionVisibility);
            TextViewBindingAdapter.setText(this.secondNumber, resultString);
            TextViewBindingAdapter.setText(this.timeText, viewModelTrainingResultTranscendental);
            TextViewBindingAdapter.setText(this.statusText, challengeString);
            TextViewBindingAdapter.setText(this.thirdNumber, thirdNumberText);
            TextViewBindingAdapter.setText(this.fourthNumber, caloriesString);
            TextViewBindingAdapter.setText(this.unitText, viewModelTrainingResultRareAchievement);
            // The margin is in pixels, taken from the getDimension call above.
            MarginBindingAdapter.setTopMargin(this.hintText, hintTextTopMargin);
            TextViewBindingAdapter.setText(this.fifthNumber, effectiveDurationString);
            this.footerText.setVisibility(newRecordVisibility);
            TextViewBindingAdapter.setText(this.footerSubText, finishTimeString);
        }
        // Only a full invalidation (0x4) loads the fixed image resource, so a new view model or a
        // changed response does not reload it.
        if ((dirtyFlags & 0x4L) != 0) {
            ImageBindingAdapter.showImgRes(this.backgroundImage, R.mipmap.icon_qr_code, 0, 0, 0.0F, true, null);
        }
    }
}
