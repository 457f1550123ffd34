package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_basic_info_plan1, written as the data-binding compiler writes it,
 * with the views that BasicInfoPlan1Activity reaches.
 */
public class ActivityBasicInfoPlan1Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_sex, 1);
        sViewsWithIds.put(R.id.tv_sex, 2);
        sViewsWithIds.put(R.id.iv_sex_arrow, 3);
        sViewsWithIds.put(R.id.ll_sex, 4);
        sViewsWithIds.put(R.id.rg_sex, 5);
        sViewsWithIds.put(R.id.rb_male, 6);
        sViewsWithIds.put(R.id.rb_female, 7);
        sViewsWithIds.put(R.id.rl_birthday, 8);
        sViewsWithIds.put(R.id.tv_birthday, 9);
        sViewsWithIds.put(R.id.iv_birthday_arrow, 10);
        sViewsWithIds.put(R.id.ll_birthday, 11);
        sViewsWithIds.put(R.id.layout_date_picker, 12);
        sViewsWithIds.put(R.id.rl_height, 13);
        sViewsWithIds.put(R.id.tv_height, 14);
        sViewsWithIds.put(R.id.iv_height_arrow, 15);
        sViewsWithIds.put(R.id.ll_height, 16);
        sViewsWithIds.put(R.id.tv_ruler_height, 17);
        sViewsWithIds.put(R.id.ruler_height, 18);
        sViewsWithIds.put(R.id.rl_weight, 19);
        sViewsWithIds.put(R.id.tv_weight, 20);
        sViewsWithIds.put(R.id.iv_weight_arrow, 21);
        sViewsWithIds.put(R.id.ll_weight, 22);
        sViewsWithIds.put(R.id.tv_ruler_weight, 23);
        sViewsWithIds.put(R.id.ruler_weight, 24);
        sViewsWithIds.put(R.id.rl_experience, 25);
        sViewsWithIds.put(R.id.tv_experience, 26);
        sViewsWithIds.put(R.id.iv_experience_arrow, 27);
        sViewsWithIds.put(R.id.ll_experience, 28);
        sViewsWithIds.put(R.id.rg_experience, 29);
        sViewsWithIds.put(R.id.rb_experience1, 30);
        sViewsWithIds.put(R.id.rb_experience2, 31);
        sViewsWithIds.put(R.id.rb_experience3, 32);
        sViewsWithIds.put(R.id.tv_next, 33);
    }

    @NonNull
    public final android.widget.RelativeLayout rlSex;

    @NonNull
    public final android.widget.TextView tvSex;

    @NonNull
    public final android.widget.ImageView ivSexArrow;

    @NonNull
    public final android.widget.LinearLayout llSex;

    @NonNull
    public final android.widget.RadioGroup rgSex;

    @NonNull
    public final android.widget.RadioButton rbMale;

    @NonNull
    public final android.widget.RadioButton rbFemale;

    @NonNull
    public final android.widget.RelativeLayout rlBirthday;

    @NonNull
    public final android.widget.TextView tvBirthday;

    @NonNull
    public final android.widget.ImageView ivBirthdayArrow;

    @NonNull
    public final android.widget.LinearLayout llBirthday;

    @NonNull
    public final android.widget.FrameLayout layoutDatePicker;

    @NonNull
    public final android.widget.RelativeLayout rlHeight;

    @NonNull
    public final android.widget.TextView tvHeight;

    @NonNull
    public final android.widget.ImageView ivHeightArrow;

    @NonNull
    public final android.widget.LinearLayout llHeight;

    @NonNull
    public final android.widget.TextView tvRulerHeight;

    @NonNull
    public final com.sysato.taurus_common.widget.DecimalScaleRulerView rulerHeight;

    @NonNull
    public final android.widget.RelativeLayout rlWeight;

    @NonNull
    public final android.widget.TextView tvWeight;

    @NonNull
    public final android.widget.ImageView ivWeightArrow;

    @NonNull
    public final android.widget.LinearLayout llWeight;

    @NonNull
    public final android.widget.TextView tvRulerWeight;

    @NonNull
    public final com.sysato.taurus_common.widget.DecimalScaleRulerView rulerWeight;

    @NonNull
    public final android.widget.RelativeLayout rlExperience;

    @NonNull
    public final android.widget.TextView tvExperience;

    @NonNull
    public final android.widget.ImageView ivExperienceArrow;

    @NonNull
    public final android.widget.LinearLayout llExperience;

    @NonNull
    public final android.widget.RadioGroup rgExperience;

    @NonNull
    public final android.widget.RadioButton rbExperience1;

    @NonNull
    public final android.widget.RadioButton rbExperience2;

    @NonNull
    public final android.widget.RadioButton rbExperience3;

    @NonNull
    public final android.widget.TextView tvNext;

    private long mDirtyFlags = -1;

    public ActivityBasicInfoPlan1Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private ActivityBasicInfoPlan1Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rlSex = (android.widget.RelativeLayout) bindings[1];
        this.tvSex = (android.widget.TextView) bindings[2];
        this.ivSexArrow = (android.widget.ImageView) bindings[3];
        this.llSex = (android.widget.LinearLayout) bindings[4];
        this.rgSex = (android.widget.RadioGroup) bindings[5];
        this.rbMale = (android.widget.RadioButton) bindings[6];
        this.rbFemale = (android.widget.RadioButton) bindings[7];
        this.rlBirthday = (android.widget.RelativeLayout) bindings[8];
        this.tvBirthday = (android.widget.TextView) bindings[9];
        this.ivBirthdayArrow = (android.widget.ImageView) bindings[10];
        this.llBirthday = (android.widget.LinearLayout) bindings[11];
        this.layoutDatePicker = (android.widget.FrameLayout) bindings[12];
        this.rlHeight = (android.widget.RelativeLayout) bindings[13];
        this.tvHeight = (android.widget.TextView) bindings[14];
        this.ivHeightArrow = (android.widget.ImageView) bindings[15];
        this.llHeight = (android.widget.LinearLayout) bindings[16];
        this.tvRulerHeight = (android.widget.TextView) bindings[17];
        this.rulerHeight = (com.sysato.taurus_common.widget.DecimalScaleRulerView) bindings[18];
        this.rlWeight = (android.widget.RelativeLayout) bindings[19];
        this.tvWeight = (android.widget.TextView) bindings[20];
        this.ivWeightArrow = (android.widget.ImageView) bindings[21];
        this.llWeight = (android.widget.LinearLayout) bindings[22];
        this.tvRulerWeight = (android.widget.TextView) bindings[23];
        this.rulerWeight = (com.sysato.taurus_common.widget.DecimalScaleRulerView) bindings[24];
        this.rlExperience = (android.widget.RelativeLayout) bindings[25];
        this.tvExperience = (android.widget.TextView) bindings[26];
        this.ivExperienceArrow = (android.widget.ImageView) bindings[27];
        this.llExperience = (android.widget.LinearLayout) bindings[28];
        this.rgExperience = (android.widget.RadioGroup) bindings[29];
        this.rbExperience1 = (android.widget.RadioButton) bindings[30];
        this.rbExperience2 = (android.widget.RadioButton) bindings[31];
        this.rbExperience3 = (android.widget.RadioButton) bindings[32];
        this.tvNext = (android.widget.TextView) bindings[33];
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
