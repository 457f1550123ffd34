/*
 * Binds a course-summary plan dialog to its CourseSummaryPlanDialog. setDialog stores the dialog,
 * sets bit 1 and requests a rebind. executeBindings then copies the dialog's click commands and
 * its TrainingPlanExperience data into two clickable views, one image and four text views. The
 * dialog and its data are read only during that pass, so later changes inside them show only after
 * setDialog or invalidateAll runs again. Bit 2 comes from invalidateAll, which the constructor
 * calls for the first pass.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.TrainingResultPopup;
import com.sysato.taurus.ui.course.dialog.CourseSummaryPlanDialog;
import com.sysato.taurus_common.widget.TaurusButton;

public class CourseSummaryPlanDialogBinding extends DialogCourseSummaryPlanBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final LinearLayout rootLayout;
    private final TextView titleText2;
    private final TextView subtitleText2;
    public CourseSummaryPlanDialogBinding(DataBindingComponent bindingComponent, View view) {
        // Eight bindings and no id table: all eight views are located by tag, and the constructor
        // clears each of those eight tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // Taking and zeroing the flags together keeps a setDialog that lands mid-pass for the
        // following pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        CourseSummaryPlanDialog courseSummaryPlanDialog = this.dialog;
        BindingCommand joinClick = null;
        BindingCommand cancelClick = null;
        String title = null;
        String subTitle = null;
        String planTime = null;
        String name = null;
        String r11ImageUrl = null;
        // Either bit 1 or bit 2 triggers the whole refresh; this binding has no per-field bits.
        long dialogDirty = dirty & 3;
        if (dialogDirty != 0) {
            TrainingResultPopup.TrainingPlanExperience trainingPlanExperience = null;
            // A null dialog or null data leaves every value null, so the pass clears the texts,
            // image URL and click commands rather than keeping the old ones.
            if (courseSummaryPlanDialog != null) {
                joinClick = courseSummaryPlanDialog.getJoinClick();
                trainingPlanExperience = courseSummaryPlanDialog.getData();
                cancelClick = courseSummaryPlanDialog.getCancelClick();
            }
            if (trainingPlanExperience != null) {
                name = trainingPlanExperience.getName();
                r11ImageUrl = trainingPlanExperience.getR11ImageUrl();
                planTime = trainingPlanExperience.getPlanTime();
                subTitle = trainingPlanExperience.getSubTitle();
                title = trainingPlanExperience.getTitle();
            }
        }
        if (dialogDirty != 0) {
            BindingAdapters.onClickCommand(this.confirmButton, joinClick, false);
            BindingAdapters.onClickCommand(this.leftIcon, cancelClick, false);
            // Loads the image URL into rightIcon, with icon_img_error_place_holder as the error
            // image.
            ImageLoader.showImgUrl(this.rightIcon, r11ImageUrl, 0, R.mipmap.icon_img_error_place_holder, 8.0f, false, null);
            TextViewBindingAdapter.setText(this.titleText2, title);
            TextViewBindingAdapter.setText(this.subtitleText2, subTitle);
            // The names cross over: titleText shows the plan time and subtitleText the plan name,
            // while titleText2 and subtitleText2 show the title and subtitle.
            TextViewBindingAdapter.setText(this.titleText, planTime);
            TextViewBindingAdapter.setText(this.subtitleText, name);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no field change can call for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.dialog == variableId) {
            setDialog((CourseSummaryPlanDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setDialog(CourseSummaryPlanDialog courseSummaryPlanDialog) {
        this.dialog = courseSummaryPlanDialog;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    private CourseSummaryPlanDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 given to the superclass is the observed-field count; indexes 3 to 7 go to the
        // superclass, while 0 to 2 are kept in this class's own fields.
        super(bindingComponent, view, 0, (TaurusButton) bindings[6], (ImageView) bindings[7], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        // -1 marks everything dirty until invalidateAll narrows it to bit 2.
        this.dirtyFlags = -1;
        this.confirmButton.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText2 = (TextView) bindings[1];
        this.titleText2.setTag(null);
        this.subtitleText2 = (TextView) bindings[2];
        this.subtitleText2.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
