package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base as the data-binding compiler writes the abstract class: the views with ids that
 * PlanDetailBinding3 maps, and its variables.
 */
public abstract class PlanDetailItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView planCustomDetailCardDes;

    @NonNull
    public final com.sysato.taurus_common.widget.LeftTopCardView planCustomDetailCardStatus;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView planCustomDetailCompleteTime;

    @NonNull
    public final android.widget.TextView planCustomDetailContent;

    @NonNull
    public final com.sysato.taurus_common.widget.LeftTopCardView planCustomDetailExperienceStatus;

    @NonNull
    public final android.widget.LinearLayout planCustomDetailFlow;

    @NonNull
    public final android.widget.LinearLayout planCustomDetailFlowTxt;

    @NonNull
    public final android.widget.ImageView planCustomDetailImg;

    @NonNull
    public final android.widget.TextView planUnPlay;

    @Nullable
    protected com.sysato.taurus_common.datasource.entity.PlanCourseDTOS planCourseDTOS;

    @Nullable
    protected com.sysato.taurus.ui.main.plan.model.PlanDetailViewModel viewModel;

    public abstract void setViewModel(@Nullable com.sysato.taurus.ui.main.plan.model.PlanDetailViewModel viewModel);

    protected PlanDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView planCustomDetailCardDes,
            com.sysato.taurus_common.widget.LeftTopCardView planCustomDetailCardStatus,
            com.sysato.taurus_common.widget.TaurusTextView planCustomDetailCompleteTime,
            android.widget.TextView planCustomDetailContent,
            com.sysato.taurus_common.widget.LeftTopCardView planCustomDetailExperienceStatus,
            android.widget.LinearLayout planCustomDetailFlow,
            android.widget.LinearLayout planCustomDetailFlowTxt,
            android.widget.ImageView planCustomDetailImg,
            android.widget.TextView planUnPlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.planCustomDetailCardDes = planCustomDetailCardDes;
        this.planCustomDetailCardStatus = planCustomDetailCardStatus;
        this.planCustomDetailCompleteTime = planCustomDetailCompleteTime;
        this.planCustomDetailContent = planCustomDetailContent;
        this.planCustomDetailExperienceStatus = planCustomDetailExperienceStatus;
        this.planCustomDetailFlow = planCustomDetailFlow;
        this.planCustomDetailFlowTxt = planCustomDetailFlowTxt;
        this.planCustomDetailImg = planCustomDetailImg;
        this.planUnPlay = planUnPlay;
    }

    public abstract void setPlanCourseDTOS(@Nullable com.sysato.taurus_common.datasource.entity.PlanCourseDTOS planCourseDTOS);

    @Nullable
    public com.sysato.taurus_common.datasource.entity.PlanCourseDTOS getPlanCourseDTOS() {
        return planCourseDTOS;
    }

}
