/*
 * Declares the binding for the duet dance course dialog layout. It exposes the title widget, an
 * included hint-layout binding and a RecyclerView, plus the dialog object bound as a layout
 * variable. Subclasses implement setDialog, and callers create instances through the inflate and
 * bind factories. The short factory overloads supply the data binding default component, and the
 * overloads that take a component do the work through ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus_common.R;
import com.sysato.taurus_common.dialog.duetdance.DuetDanceCourseDialog;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;

public abstract class DialogDuetDanceCourseBinding extends ViewDataBinding {

    public final CommonBottomDialogTitle commonBottomTitle;
    public final ItemDuetDanceHintBinding contentLayout;
    public final RecyclerView recyclerView;
    /**
     * Written by the subclass's setDialog and read back through getDialog.
     */
    protected DuetDanceCourseDialog dialog;

    protected DialogDuetDanceCourseBinding(Object bindingComponent, View root, int localFieldCount, CommonBottomDialogTitle commonBottomTitle, ItemDuetDanceHintBinding contentLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.commonBottomTitle = commonBottomTitle;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setDialog(DuetDanceCourseDialog dialog);

    public DuetDanceCourseDialog getDialog() {
        return this.dialog;
    }

    public static DialogDuetDanceCourseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogDuetDanceCourseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (DialogDuetDanceCourseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_duet_dance_course, root, attachToRoot, component);
    }

    public static DialogDuetDanceCourseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogDuetDanceCourseBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is passed and nothing is attached, so the caller must add the returned root
        // view to a hierarchy itself.
        return (DialogDuetDanceCourseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_duet_dance_course, null, false, component);
    }

    public static DialogDuetDanceCourseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogDuetDanceCourseBinding bind(View view, Object component) {
        // The result is cast to this type, so the view must come from the dialog_duet_dance_course
        // layout.
        return (DialogDuetDanceCourseBinding) ViewDataBinding.bind(component, view, R.layout.dialog_duet_dance_course);
    }
}
