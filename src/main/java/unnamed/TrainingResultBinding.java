/*
 * Binds a CourseSummaryViewModel to the training-result screen. Two observable fields of the view
 * model, a completion flag and a CourseSummary response, are watched through registrations 0 and
 * 1, and their changes set bits in mDirtyFlags. executeBindings takes and clears those bits under
 * the lock, recomputes only the values whose inputs changed, and writes texts, alphas and the QR
 * image to the views. setViewModel and invalidateAll mark bits and request a rebind, so bindings
 * run later rather than inline. Views are resolved once in the constructor from a 28-slot array
 * filled by mapBindings.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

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
import com.sysato.taurus.entity.TrainingRecord;
import com.sysato.taurus.entity.TrainingResult;
import com.sysato.taurus_common.widget.ObservableScrollView;
import com.sysato.taurus.widget.SafeLottieAnimationView;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.CustomSpannableTextView;
import com.sysato.taurus_common.widget.ImageOverlapView;

public class TrainingResultBinding extends TrainingResultBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // bit 1: completePicture, bit 2: response, bit 4: view model, bit 8: full rebind
    private long mDirtyFlags = -1L;
    private final ObservableScrollView scrollView;
    private final ImageView imageView;

    public TrainingResultBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 28 slots. Indexes 11 to 27 are placed by the view ids in
        // sViewsWithIds, and the remaining ones by the tags the layout gives to views with
        // expressions.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private TrainingResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the count of observable fields this binding registers, matching local
        // field ids 0 and 1 in onFieldChange. Each cast must match the view at that slot, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 2, (SafeLottieAnimationView)bindings[13], (Group)bindings[19], (ConstraintLayout)bindings[12], (Group)bindings[20], (ImageOverlapView)bindings[1], (ImageView)bindings[14], (Group)bindings[21], (RelativeLayout)bindings[22], (ConstraintLayout)bindings[11], (CustomSpannableTextView)bindings[2], (TextView)bindings[6], (SysatoNumberView)bindings[7], (TextView)bindings[8], (TextView)bindings[4], (SysatoNumberView)bindings[5], (TextView)bindings[3], (TextView)bindings[9], (View)bindings[18], (View)bindings[16], (View)bindings[15], (View)bindings[17], (View)bindings[23], (View)bindings[24], (View)bindings[25], (View)bindings[26], (View)bindings[27]);
        // The mapping tags on views with expressions are only needed while mapping, so they are
        // cleared here on the live views.
        this.ivAvatar.setTag((Object)null);
        this.scrollView = (ObservableScrollView)bindings[0];
        this.scrollView.setTag((Object)null);
        this.imageView = (ImageView)bindings[10];
        this.imageView.setTag((Object)null);
        this.tvTitle.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.valueText.setTag((Object)null);
        this.rareText.setTag((Object)null);
        this.groupB.setTag((Object)null);
        this.durationView.setTag((Object)null);
        this.dateView.setTag((Object)null);
        this.labelText.setTag((Object)null);
        // Tagging the root lets DataBindingUtil find this binding from the view, and invalidateAll
        // then schedules the first full bind.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any dirty bit is still set, including bits added by field changes
            // since the last executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the flags rather than ORing them. Because 8 lies inside both the 13
            // and 14 masks, a full rebind recomputes every group and also reloads the QR image.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 for the completion field and 1
        // for the response field. Any other id returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelCompletePictureField((ObservableField)object, fieldId);
            case 1:
                return this.onChangeViewModelResponseField((ObservableField)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelCompletePictureField(ObservableField<Boolean> viewModelCompletePicture, int fieldId) {
        // ObservableField.set notifies with field id 0, the id for the whole object. Returning
        // true makes the framework schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelResponseField(ObservableField<CourseSummary> viewModelResponse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a change arriving while views are
        // written sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean viewModelCompletePictureGet = false;
        ObservableField<Boolean> viewModelCompletePicture = null;
        float completePictureAlpha = 0.0F;
        ObservableField<CourseSummary> viewModelResponse = null;
        TrainingRecord trainingRecord = null;
        String viewModelResponseResultDispaly = null;
        String trainingResultRareAchievement = null;
        boolean isMultiTraining = false;
        TrainingResult trainingResult = null;
        String response$valueText$value = null;
        CourseSummaryViewModel viewModel = this.viewModel;
        boolean isChallenge = false;
        long finishTimeLong = 0L;
        long trainingRecordEffectiveDurationLong = 0L;
        String dateViewText = null;
        String titleTextText = null;
        long responseResult = 0L;
        String labelTextRun2 = null;
        String durationViewString = null;
        // 0xF covers the four input bits; bits 16 and above are only added during this pass.
        if ((0XFL & dirtyFlags) != 0L) {
            // 13 is 8|4|1, so the alpha is recomputed when the completion flag, the view model or
            // everything changed.
            if ((dirtyFlags & 13L) != 0L) {
                if (viewModel != null) {
                    viewModelCompletePicture = viewModel.getCompletePictureField();
                }

                // Registering the current field moves the listener when the view model is
                // replaced; a null field drops it.
                this.updateRegistration(0, viewModelCompletePicture);
                // A null field or null value unboxes to false. For example, completion true gives
                // alpha 1.0, while an unset flag gives 0.7.
                viewModelCompletePictureGet = ViewDataBinding.safeUnbox(viewModelCompletePicture != null ? (Boolean)viewModelCompletePicture.get() : null);
                if ((dirtyFlags & 13L) != 0L) {
                    dirtyFlags |= viewModelCompletePictureGet ? 128L : 64L;
                }

                completePictureAlpha = viewModelCompletePictureGet ? 1.0F : 0.7F;
            }

            // 14 is 8|4|2, so the response group reruns for response, view model or full-rebind
            // changes.
            if ((dirtyFlags & 14L) != 0L) {
                if (viewModel != null) {
                    viewModelResponse = viewModel.getResponseField();
                }

                this.updateRegistration(1, viewModelResponse);
                // With no response, the record and grade stay null and both flags stay false. The
                // texts then fall back to time 0, duration 0, the non-challenge title and the
                // single-training label.
                CourseSummary response = viewModelResponse != null ? (CourseSummary)viewModelResponse.get() : null;
                if (response != null) {
                    trainingRecord = response.getTrainingRecord();
                    isMultiTraining = response.isMultiTraining();
                    trainingResult = response.getTrainingGrade();
                }

                if ((dirtyFlags & 14L) != 0L) {
                    dirtyFlags |= isMultiTraining ? 512L : 256L;
                }

                if (trainingRecord != null) {
                    finishTimeLong = trainingRecord.getFinishTime();
                    isChallenge = trainingRecord.isChallenge();
                    trainingRecordEffectiveDurationLong = trainingRecord.getEffectiveDuration();
                }

                // 2048: show the challenge result, 1024: show the calories
                if ((dirtyFlags & 14L) != 0L) {
                    if (isChallenge) {
                        dirtyFlags |= 32L;
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 16L;
                        dirtyFlags |= 1024L;
                    }
                }

                // The label is one of two string resources, picked by isMultiTraining.
                labelTextRun2 = isMultiTraining ? this.labelText.getResources().getString(2132019834) : this.labelText.getResources().getString(2132019833);
                if (trainingResult != null) {
                    trainingResultRareAchievement = trainingResult.getRareAchievement();
                }

                // The record's finish time is formatted with a fixed date-time pattern; with no
                // record, time 0 is formatted.
                dateViewText = DateFormatter.format(finishTimeLong, "yyyy年MM月dd日 HH:mm");
                titleTextText = this.titleText.getResources().getString(isChallenge ? 2132018053 : 2132017885);
                durationViewString = DateFormatter.formatToHourMin(trainingRecordEffectiveDurationLong);
            }
        }

        if ((dirtyFlags & 2048L) != 0L) {
            // This runs only for challenges. For example, a record result of 42 becomes the text
            // "42", and a missing record gives "0".
            responseResult = trainingRecord != null ? trainingRecord.getResult() : 0L;
            viewModelResponseResultDispaly = String.valueOf(responseResult);
        }

        if ((dirtyFlags & 1024L) != 0L) {
            // This runs only for non-challenges. Calories pass through getThousandsFormat, with 0
            // used when there is no record.
            response$valueText$value = NumberFormatUtils.getThousandsFormat(trainingRecord != null ? trainingRecord.getCalories() : 0);
        }

        if ((dirtyFlags & 14L) != 0L) {
            // For a challenge, 1024 was never set, so the value text comes from the result string;
            // otherwise the calorie text from above stays.
            if (isChallenge) {
                response$valueText$value = viewModelResponseResultDispaly;
            }
        }

        // View.setAlpha exists from API 11 on, hence the build check. The same alpha goes to all
        // seven views so they dim together.
        if ((dirtyFlags & 13L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.ivAvatar.setAlpha(completePictureAlpha);
            this.tvTitle.setAlpha(completePictureAlpha);
            this.titleText.setAlpha(completePictureAlpha);
            this.valueText.setAlpha(completePictureAlpha);
            this.rareText.setAlpha(completePictureAlpha);
            this.groupB.setAlpha(completePictureAlpha);
            this.durationView.setAlpha(completePictureAlpha);
        }

        if ((dirtyFlags & 8L) != 0L) {
            // The QR icon does not depend on any field, so it is loaded only on a full rebind and
            // not on field changes.
            ImageLoader.showImgRes(this.imageView, R.mipmap.icon_qr_code, 0, 0, 0.0F, true, null);
        }

        if ((dirtyFlags & 14L) != 0L) {
            // All six texts are written together whenever the response group ran, so a null rare
            // achievement leaves the rare text empty.
            TextViewBindingAdapter.setText(this.titleText, titleTextText);
            TextViewBindingAdapter.setText(this.valueText, response$valueText$value);
            TextViewBindingAdapter.setText(this.rareText, trainingResultRareAchievement);
            TextViewBindingAdapter.setText(this.durationView, durationViewString);
            TextViewBindingAdapter.setText(this.dateView, dateViewText);
            TextViewBindingAdapter.setText(this.labelText, labelTextRun2);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for BR.viewModel, which tells generic callers of setVariable whether
        // this layout accepts the variable.
        if (BR.viewModel == variableId) {
            this.setViewModel((CourseSummaryViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(CourseSummaryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 4 lies in both the 13 and 14 masks, so a new view model recomputes the alpha and
            // every text and re-registers both fields.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    // views that have an id but no binding expression
    static {
        // Each id maps to its slot in the mapBindings array, and these slots line up with the
        // casts in the private constructor. For example, animation_view at 13 becomes the
        // SafeLottieAnimationView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_view, 11);
        sViewsWithIds.put(2131362291, 12);
        sViewsWithIds.put(R.id.animation_view, 13);
        sViewsWithIds.put(2131363207, 14);
        sViewsWithIds.put(R.id.v_picture, 15);
        sViewsWithIds.put(R.id.v_layer, 16);
        sViewsWithIds.put(R.id.v_take_camera, 17);
        sViewsWithIds.put(R.id.v_camera, 18);
        sViewsWithIds.put(R.id.camera_group, 19);
        sViewsWithIds.put(2131362368, 20);
        sViewsWithIds.put(R.id.picture_group, 21);
        sViewsWithIds.put(R.id.rl_qr, 22);
        sViewsWithIds.put(R.id.btn_take_picture, 23);
        sViewsWithIds.put(R.id.mirror_tip, 24);
        sViewsWithIds.put(R.id.share_layout, 25);
        sViewsWithIds.put(R.id.share_text, 26);
        sViewsWithIds.put(R.id.taking_layout, 27);
    }

}
