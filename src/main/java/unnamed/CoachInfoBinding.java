package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sysato.taurus.entity.NewCourseDetailInfo;
import com.sysato.taurus_common.widget.SafeClickListenerKtKt;

/**
 * Binding for layout layout_detail_coach_info, written as the data-binding compiler writes it: the course's first
 * coach (avatar, name, description) from CourseCoachViewModel, bound as the variable model; a tap opens the coach page.
 */
public class CoachInfoBinding extends ViewDataBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final View rootView;
    @NonNull
    private final ImageView avatarImage;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView descriptionText;
    @Nullable
    protected CourseCoachViewModel mModel;
    private final View.OnClickListener mCallback1;

    private long mDirtyFlags = -1;

    public CoachInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CoachInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.descriptionText = (TextView) bindings[3];
        this.descriptionText.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickHandler(this, 1);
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
        if (BR.model == variableId) {
            setModel((CourseCoachViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(@Nullable CourseCoachViewModel model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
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
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        CourseCoachViewModel model = mModel;
        if (model != null) {
            model.goCoachPage();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CourseCoachViewModel model = mModel;
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<NewCourseDetailInfo> detailField = model != null ? model.getMCourseDetailInfo() : null;
            updateRegistration(0, detailField);
            String avatar = model != null ? model.getCoach() : null;
            String name = model != null ? model.getCoachName() : null;
            String description = model != null ? model.getDescription() : null;
            ImageBindingAdapter.showImgUrl(avatarImage, avatar, 0, 0, 0.0F, true, ImageView.ScaleType.CENTER_CROP);
            TextViewBindingAdapter.setText(nameText, name);
            TextViewBindingAdapter.setText(descriptionText, description);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            SafeClickListenerKtKt.onSafeClick(rootView, mCallback1);
        }
    }
}
