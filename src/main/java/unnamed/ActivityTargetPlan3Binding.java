package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_target_plan3, written as the data-binding compiler writes it,
 * with the views that TargetPlan3Activity reaches.
 */
public class ActivityTargetPlan3Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tip, 1);
        sViewsWithIds.put(R.id.lav_sports_style, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_title_first, 4);
        sViewsWithIds.put(R.id.tv_subtitle_first, 5);
        sViewsWithIds.put(R.id.tv_title_second, 6);
        sViewsWithIds.put(R.id.tv_subtitle_second, 7);
        sViewsWithIds.put(R.id.tv_title_third, 8);
        sViewsWithIds.put(R.id.tv_subtitle_third, 9);
        sViewsWithIds.put(R.id.rl_first, 10);
        sViewsWithIds.put(R.id.rl_second, 11);
        sViewsWithIds.put(R.id.rl_third, 12);
        sViewsWithIds.put(R.id.iv_icon_first, 13);
        sViewsWithIds.put(R.id.iv_icon_second, 14);
        sViewsWithIds.put(R.id.iv_icon_third, 15);
        sViewsWithIds.put(R.id.rb_muscle_1, 16);
        sViewsWithIds.put(R.id.rb_muscle_2, 17);
        sViewsWithIds.put(R.id.rb_muscle_3, 18);
        sViewsWithIds.put(R.id.rb_muscle_4, 19);
        sViewsWithIds.put(R.id.fl_bg_expanded, 20);
        sViewsWithIds.put(R.id.cl_all, 21);
        sViewsWithIds.put(R.id.recycler_view, 22);
        sViewsWithIds.put(R.id.next_button, 23);
    }

    @NonNull
    public final android.widget.TextView tvTip;

    @NonNull
    public final com.sysato.taurus_base.widget.DefaultFontLottieAnimationView lavSportsStyle;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvTitleFirst;

    @NonNull
    public final android.widget.TextView tvSubtitleFirst;

    @NonNull
    public final android.widget.TextView tvTitleSecond;

    @NonNull
    public final android.widget.TextView tvSubtitleSecond;

    @NonNull
    public final android.widget.TextView tvTitleThird;

    @NonNull
    public final android.widget.TextView tvSubtitleThird;

    @NonNull
    public final android.widget.RelativeLayout rlFirst;

    @NonNull
    public final android.widget.RelativeLayout rlSecond;

    @NonNull
    public final android.widget.RelativeLayout rlThird;

    @NonNull
    public final android.widget.ImageView ivIconFirst;

    @NonNull
    public final android.widget.ImageView ivIconSecond;

    @NonNull
    public final android.widget.ImageView ivIconThird;

    @NonNull
    public final android.widget.TextView rbMuscle1;

    @NonNull
    public final android.widget.TextView rbMuscle2;

    @NonNull
    public final android.widget.TextView rbMuscle3;

    @NonNull
    public final android.widget.TextView rbMuscle4;

    @NonNull
    public final android.widget.FrameLayout flBgExpanded;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clAll;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.view.View nextButton;

    private long mDirtyFlags = -1;

    public ActivityTargetPlan3Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ActivityTargetPlan3Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvTip = (android.widget.TextView) bindings[1];
        this.lavSportsStyle = (com.sysato.taurus_base.widget.DefaultFontLottieAnimationView) bindings[2];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvTitleFirst = (android.widget.TextView) bindings[4];
        this.tvSubtitleFirst = (android.widget.TextView) bindings[5];
        this.tvTitleSecond = (android.widget.TextView) bindings[6];
        this.tvSubtitleSecond = (android.widget.TextView) bindings[7];
        this.tvTitleThird = (android.widget.TextView) bindings[8];
        this.tvSubtitleThird = (android.widget.TextView) bindings[9];
        this.rlFirst = (android.widget.RelativeLayout) bindings[10];
        this.rlSecond = (android.widget.RelativeLayout) bindings[11];
        this.rlThird = (android.widget.RelativeLayout) bindings[12];
        this.ivIconFirst = (android.widget.ImageView) bindings[13];
        this.ivIconSecond = (android.widget.ImageView) bindings[14];
        this.ivIconThird = (android.widget.ImageView) bindings[15];
        this.rbMuscle1 = (android.widget.TextView) bindings[16];
        this.rbMuscle2 = (android.widget.TextView) bindings[17];
        this.rbMuscle3 = (android.widget.TextView) bindings[18];
        this.rbMuscle4 = (android.widget.TextView) bindings[19];
        this.flBgExpanded = (android.widget.FrameLayout) bindings[20];
        this.clAll = (androidx.constraintlayout.widget.ConstraintLayout) bindings[21];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[22];
        this.nextButton = (android.view.View) bindings[23];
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
