package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_sports_style_questionnaire_result, written as the data-binding compiler writes it,
 * with the views that SportStyleQuestionnaireResultActivity reaches.
 */
public class ActivitySportsStyleQuestionnaireResultBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_result, 1);
        sViewsWithIds.put(R.id.btn_next, 2);
    }

    @NonNull
    public final android.view.View layoutResult;

    @NonNull
    public final android.widget.Button btnNext;

    @Nullable
    protected com.sysato.taurus.ui.planindividuation.entity.QuestionBean.AnswersBean mAnswersBean;

    private long mDirtyFlags = -1;

    public ActivitySportsStyleQuestionnaireResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivitySportsStyleQuestionnaireResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutResult = (android.view.View) bindings[1];
        this.btnNext = (android.widget.Button) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        return false;
    }

    public void setAnswersBean(@Nullable com.sysato.taurus.ui.planindividuation.entity.QuestionBean.AnswersBean answersBean) {
        this.mAnswersBean = answersBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
