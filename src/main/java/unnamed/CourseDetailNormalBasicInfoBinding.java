package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sysato.taurus.entity.NewCourseDetailInfo;

/**
 * Binding for layout course_detail_normal_basic_info, written as the data-binding compiler writes it: the course's
 * name, length in minutes, calories and level from the view model's course detail (as the live basic info binds
 * them), the labels above the name (subject, recommendation rank, challenge activity, each with the view model's text
 * and background, the row shown when the view model shows labels), and the tag list CourseDetailNormalBasicInfoFragment
 * fills.
 */
public class CourseDetailNormalBasicInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_course_tag, 5);
    }

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCourseTag;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView durationText;
    @NonNull
    private final TextView caloriesText;
    @NonNull
    private final TextView levelText;
    @NonNull
    private final android.widget.LinearLayout labelsLayout;
    @NonNull
    private final TextView subjectText;
    @NonNull
    private final TextView rankText;
    @NonNull
    private final TextView challengeText;
    @Nullable
    protected CourseDetailBannerViewModel mViewModel;

    private long mDirtyFlags = -1;

    public CourseDetailNormalBasicInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CourseDetailNormalBasicInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.rvCourseTag = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.durationText = (TextView) bindings[2];
        this.durationText.setTag(null);
        this.caloriesText = (TextView) bindings[3];
        this.caloriesText.setTag(null);
        this.levelText = (TextView) bindings[4];
        this.levelText.setTag(null);
        this.labelsLayout = (android.widget.LinearLayout) bindings[6];
        this.labelsLayout.setTag(null);
        this.subjectText = (TextView) bindings[7];
        this.subjectText.setTag(null);
        this.rankText = (TextView) bindings[8];
        this.rankText.setTag(null);
        this.challengeText = (TextView) bindings[9];
        this.challengeText.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((CourseDetailBannerViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable CourseDetailBannerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CourseDetailBannerViewModel viewModel = mViewModel;
        String name = null;
        String duration = null;
        String calories = null;
        String level = null;
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<NewCourseDetailInfo> detailField = viewModel != null ? viewModel.getMCourseDetailInfo() : null;
            updateRegistration(0, detailField);
            NewCourseDetailInfo detail = detailField != null ? detailField.get() : null;
            NewCourseDetailInfo.ContentInfo contentInfo = detail != null ? detail.getContentInfo() : null;
            if (contentInfo != null) {
                name = contentInfo.getName();
                duration = DateFormatter.millis2MinuteString(contentInfo.getPeriod());
                calories = contentInfo.getCalories();
                level = NumberFormatUtils.getCourseLevel(contentInfo.getIntensity());
            }
            boolean showSubject = detail != null && detail.getSubject() != null && viewModel.getMSpecialTopicID().get() == null;
            boolean showRank = detail != null && detail.getContentRank() != null;
            boolean showChallenge = detail != null && detail.getChallengeActivity() != null;
            labelsLayout.setVisibility(viewModel != null && viewModel.showLabels() ? View.VISIBLE : View.GONE);
            subjectText.setVisibility(showSubject ? View.VISIBLE : View.GONE);
            rankText.setVisibility(showRank ? View.VISIBLE : View.GONE);
            challengeText.setVisibility(showChallenge ? View.VISIBLE : View.GONE);
            if (showSubject) {
                TextViewBindingAdapter.setText(subjectText, viewModel.getSubjectTxt());
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(subjectText, viewModel.getSubjectBackground());
            }
            if (showRank) {
                TextViewBindingAdapter.setText(rankText, viewModel.getRankTxt());
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(rankText, viewModel.getRankInfoBackground());
            }
            if (showChallenge) {
                TextViewBindingAdapter.setText(challengeText, viewModel.getChallengeActivityText());
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(challengeText, viewModel.getChallengeActivityBackground());
            }
            TextViewBindingAdapter.setText(nameText, name);
            TextViewBindingAdapter.setText(durationText, duration);
            TextViewBindingAdapter.setText(caloriesText, calories);
            TextViewBindingAdapter.setText(levelText, level);
        }
    }
}
