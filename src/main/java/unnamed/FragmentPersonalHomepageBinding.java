package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout fragment_personal_homepage, written as the data-binding compiler writes it,
 * with the views that PersonalHomepageFragment reaches.
 */
public class FragmentPersonalHomepageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_username, 1);
        sViewsWithIds.put(R.id.btn_follow, 2);
        sViewsWithIds.put(R.id.tv_follow_count, 3);
        sViewsWithIds.put(R.id.iv_role_tag, 4);
        sViewsWithIds.put(R.id.layout_records, 5);
        sViewsWithIds.put(R.id.tv_deleted_tip, 6);
        sViewsWithIds.put(R.id.btn_message, 7);
        sViewsWithIds.put(R.id.btn_more, 8);
        sViewsWithIds.put(R.id.iv_gender, 9);
        sViewsWithIds.put(R.id.layout_training, 10);
        sViewsWithIds.put(R.id.layout_private, 11);
        sViewsWithIds.put(R.id.tv_hours, 12);
        sViewsWithIds.put(R.id.tv_hours_unit, 13);
        sViewsWithIds.put(R.id.tv_minutes, 14);
        sViewsWithIds.put(R.id.tv_minutes_unit, 15);
    }

    @NonNull
    public final android.widget.TextView tvUsername;

    @NonNull
    public final android.widget.Button btnFollow;

    @NonNull
    public final android.widget.TextView tvFollowCount;

    @NonNull
    public final android.widget.ImageView ivRoleTag;

    @NonNull
    public final android.view.View layoutRecords;

    @NonNull
    public final android.widget.TextView tvDeletedTip;

    @NonNull
    public final android.widget.Button btnMessage;

    @NonNull
    public final android.widget.Button btnMore;

    @NonNull
    public final android.widget.ImageView ivGender;

    @NonNull
    public final android.view.View layoutTraining;

    @NonNull
    public final android.view.View layoutPrivate;

    @NonNull
    public final android.widget.TextView tvHours;

    @NonNull
    public final android.widget.TextView tvHoursUnit;

    @NonNull
    public final android.widget.TextView tvMinutes;

    @NonNull
    public final android.widget.TextView tvMinutesUnit;

    @Nullable
    protected java.lang.Boolean mIsMine;

    @Nullable
    protected com.sysato.taurus.entity.UserPageInfo mMProfile;

    private long mDirtyFlags = -1;

    public FragmentPersonalHomepageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentPersonalHomepageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvUsername = (android.widget.TextView) bindings[1];
        this.btnFollow = (android.widget.Button) bindings[2];
        this.tvFollowCount = (android.widget.TextView) bindings[3];
        this.ivRoleTag = (android.widget.ImageView) bindings[4];
        this.layoutRecords = (android.view.View) bindings[5];
        this.tvDeletedTip = (android.widget.TextView) bindings[6];
        this.btnMessage = (android.widget.Button) bindings[7];
        this.btnMore = (android.widget.Button) bindings[8];
        this.ivGender = (android.widget.ImageView) bindings[9];
        this.layoutTraining = (android.view.View) bindings[10];
        this.layoutPrivate = (android.view.View) bindings[11];
        this.tvHours = (android.widget.TextView) bindings[12];
        this.tvHoursUnit = (android.widget.TextView) bindings[13];
        this.tvMinutes = (android.widget.TextView) bindings[14];
        this.tvMinutesUnit = (android.widget.TextView) bindings[15];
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

    public void setIsMine(@Nullable java.lang.Boolean isMine) {
        this.mIsMine = isMine;
    }

    public void setMProfile(@Nullable com.sysato.taurus.entity.UserPageInfo mProfile) {
        this.mMProfile = mProfile;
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
