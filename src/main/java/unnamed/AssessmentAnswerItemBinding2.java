/*
 * Abstract data-binding class for the assessment_answer_item layout, holding an image view, two
 * text views and one nullable answer variable. The static inflate and bind factories either
 * inflate that layout or wrap a view already inflated from it. Unless a binding component is
 * given, they pass DataBindingUtil's default one and cast the library's result to this type.
 * Concrete subclasses implement setItem, while getItem returns whatever mItem holds.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a single answer item of an assessment question.
 */

public abstract class AssessmentAnswerItemBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView secondText;
    // variables
    @Nullable
    protected com.sysato.taurus.entity.AssessmentQuestion.Question.Answer mItem;

    /**
     * _localFieldCount goes straight to the superclass. The three final view fields are set only
     * here, so they must be the views found in the inflated layout.
     */
    protected AssessmentAnswerItemBinding2(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , @NonNull android.widget.ImageView imageView
            , @NonNull android.widget.TextView firstText
            , @NonNull android.widget.TextView secondText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public abstract void setItem(@Nullable com.sysato.taurus.entity.AssessmentQuestion.Question.Answer Item);

    @Nullable
    public com.sysato.taurus.entity.AssessmentQuestion.Question.Answer getItem() {
        // mItem is null until something assigns it, so callers must handle a null answer.
        return mItem;
    }

    @NonNull
    public static AssessmentAnswerItemBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AssessmentAnswerItemBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the library maps assessment_answer_item to a subclass of this
        // type. root and attachToRoot keep their usual LayoutInflater meaning.
        return (AssessmentAnswerItemBinding2) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.sysato.taurus.R.layout.assessment_answer_item
                , root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AssessmentAnswerItemBinding2 inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AssessmentAnswerItemBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (AssessmentAnswerItemBinding2) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.sysato.taurus.R.layout.assessment_answer_item
                , null, false, bindingComponent);
    }

    @NonNull
    public static AssessmentAnswerItemBinding2 bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AssessmentAnswerItemBinding2 bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Wraps an existing view inflated from assessment_answer_item and creates no new views.
        return (AssessmentAnswerItemBinding2) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.sysato.taurus.R.layout.assessment_answer_item);
    }
}
