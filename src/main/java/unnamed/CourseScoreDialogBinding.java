package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout dialog_course_score, written as the data-binding compiler writes it,
 * with the views that CourseScoreDialog reaches and the dialog variable whose submitRating the
 * submit button calls.
 */
public class CourseScoreDialogBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.course_rating_bar, 3);
        sViewsWithIds.put(R.id.coach_rating_bar, 4);
        sViewsWithIds.put(R.id.intensity_group, 5);
        sViewsWithIds.put(R.id.comment_input, 6);
        sViewsWithIds.put(R.id.comment_count_text, 7);
        sViewsWithIds.put(R.id.submit_button, 8);
    }

    @NonNull
    public final android.widget.FrameLayout container;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.RatingBar courseRatingBar;

    @NonNull
    public final android.widget.RatingBar coachRatingBar;

    @NonNull
    public final android.widget.RadioGroup intensityGroup;

    @NonNull
    public final android.widget.EditText commentInput;

    @NonNull
    public final android.widget.TextView commentCountText;

    @NonNull
    public final android.widget.Button submitButton;

    @Bindable
    protected com.sysato.taurus.ui.summary.CourseScoreDialog mDialog;

    private long mDirtyFlags = -1;

    public CourseScoreDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CourseScoreDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (android.widget.FrameLayout) bindings[1];
        this.titleText = (android.widget.TextView) bindings[2];
        this.courseRatingBar = (android.widget.RatingBar) bindings[3];
        this.coachRatingBar = (android.widget.RatingBar) bindings[4];
        this.intensityGroup = (android.widget.RadioGroup) bindings[5];
        this.commentInput = (android.widget.EditText) bindings[6];
        this.commentCountText = (android.widget.TextView) bindings[7];
        this.submitButton = (android.widget.Button) bindings[8];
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
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.sysato.taurus.ui.summary.CourseScoreDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDialog(@Nullable com.sysato.taurus.ui.summary.CourseScoreDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public com.sysato.taurus.ui.summary.CourseScoreDialog getDialog() {
        return mDialog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.sysato.taurus.ui.summary.CourseScoreDialog dialog = mDialog;
        // The layout's submit button calls dialog.submitRating() on click.
        if ((dirtyFlags & 0x1L) != 0) {
            submitButton.setOnClickListener(dialog == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.submitRating();
                }
            });
        }
    }
}
