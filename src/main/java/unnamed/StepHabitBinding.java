package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout fragment_step_habit, written as the data-binding compiler writes it
 * for a layout whose views are bound by id: the two rulers' question titles and the next button.
 */
public class StepHabitBinding extends RulerPanel2Binding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionButton, 1);
        sViewsWithIds.put(R.id.left_ruler, 2);
        sViewsWithIds.put(R.id.right_ruler, 3);
        sViewsWithIds.put(R.id.primary_text, 4);
        sViewsWithIds.put(R.id.secondary_text, 5);
    }

    @NonNull
    private final View.OnClickListener mCallback;

    public StepHabitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private StepHabitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: canNextField in slot 0 and questionFiled in slot 1.
        super(bindingComponent, root, 2
            , (com.sysato.taurus_common.widget.TaurusButton) bindings[1]
            , (com.sysato.taurus_common.widget.TaurusRulerView) bindings[2]
            , (com.sysato.taurus_common.widget.TaurusRulerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        setRootTag(root);
        mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setViewModel((AssessmentStepViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AssessmentStepViewModel vm) {
        this.viewModel = vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the whole observable value changed.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return localFieldId == 0 || localFieldId == 1;
    }

    /**
     * The two questions of the page (workout days, then its nextQuestion, workout minutes) are the two rulers' titles;
     * the button goes on to the next page once the view model has the answers it needs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AssessmentStepViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.ObservableBoolean canNext = viewModel != null ? viewModel.getCanNextField() : null;
            updateRegistration(0, canNext);
            boolean canNextGet = canNext != null && canNext.get();
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.actionButton,
                    ResourceCompat.getDrawable(actionButton.getContext(), canNextGet ? R.drawable.common_btn_main_r8 : R.drawable.common_btn_main_r8_un_enabled));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.ObservableField<com.sysato.taurus.entity.AssessmentQuestion.Question> questionField =
                    viewModel != null ? viewModel.getQuestionFiled() : null;
            updateRegistration(1, questionField);
            com.sysato.taurus.entity.AssessmentQuestion.Question question = questionField != null ? questionField.get() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, question != null ? question.getTitle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText,
                    question != null && question.getNextQuestion() != null ? question.getNextQuestion().getTitle() : null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            com.sysato.taurus_common.widget.SafeClickListenerKtKt.onSafeClick(this.actionButton, mCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        AssessmentStepViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.clickNextQuestion();
        }
    }

    // dirty flags: 0x1 viewModel.canNextField, 0x2 viewModel.questionFiled, 0x4 viewModel, 0x8 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
