/*
 * Data-binding class for a training plan row. setInfo stores a TrainingPlanInfo, marks bit 1 dirty
 * and requests a rebind, and executeBindings copies the plan name and content into the two text
 * views. Clicks on the root layout go through a ClickHandler created with source id 1, which calls
 * back into _internalCallbackOnClick and from there into info.planClick() when info is set. Bit 2,
 * set by invalidateAll and present in the initial -1 flags, is what attaches the click listener.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.TrainingPlanInfo;
import com.sysato.taurus_common.widget.SafeClickListenerKtKt;

public class TrainingPlanBinding extends TrainingPlanBindingBase implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivArrow, 3);
        // These ids fill slots 3 and 4 of the five-element array from mapBindings, matching the
        // casts in the private constructor.
        sViewsWithIds.put(R.id.lltTrainingPlanContent, 4);
    }

    // 实际的布局View
    @NonNull
    private final RelativeLayout mRootLayout;

    // 事件函数的 实现主体
    @Nullable
    private final android.view.View.OnClickListener mClickListener;

    private long mDirtyFlags = -1L;

    public TrainingPlanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    private TrainingPlanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (LinearLayout) bindings[4], (TextView) bindings[1], (TextView) bindings[2]);

        mRootLayout = (RelativeLayout) bindings[0];
        mRootLayout.setTag(null);

        tvPlanName.setTag(null);

        tvPlanContent.setTag(null);

        this.setRootTag(root);
        //事件接口实现，View中持有的引用
        this.mClickListener = new ClickHandler(this, 1);

        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // mInfo is read into a local once, so a concurrent setInfo cannot make it null between the
        // check and planClick; a click with no info does nothing.
        TrainingPlanInfo info = this.mInfo;
        boolean hasInfo;
        ///控件与数据绑定点击事件 绑定携带数据到事件形参函数
        //控件中携带数据时点击事件时，那么实现该接口 会在 Binding实例 this 中
        if (info != null) {
            hasInfo = true;
        } else {
            hasInfo = false;
        }

        if (hasInfo) {
            info.planClick();
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    @SuppressLint({"RestrictedApi", "VisibleForTests"})
    protected void executeBindings() {
        //实际的变量 执行绑定的方法

        long dirtyFlags;
        TrainingPlanInfo info;
        String planName;
        String planContent;
        boolean bindClick;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setInfo during this pass sets bit 1 again and
            // triggers another rebind rather than being dropped.
            mDirtyFlags = 0L;
        }

        info = this.mInfo;
        planName = null;
        planContent = null;
        // Bit 1 (setInfo) or bit 2 (invalidateAll) makes the texts refresh; with null info both
        // views get null text.
        long infoDirty = dirtyFlags & 3L;
        if (infoDirty != 0L) {
            if (info != null) {
                planName = info.planName();
                planContent = info.getPlanContent();
            }

        }

        // Only bit 2 reattaches the click listener, so setInfo alone leaves the listener from an
        // earlier pass in place.
        long rootDirty = dirtyFlags & 2L;
        if (rootDirty != 0L) {
            bindClick = true;
        } else {
            bindClick = false;
        }

        if (bindClick) {
            //Click Listener也是存在View中的
            SafeClickListenerKtKt.onSafeClick(this.mRootLayout, this.mClickListener);
        }

        if (infoDirty != 0L) {
            TextViewBindingAdapter.setText(this.tvPlanName, planName);
            TextViewBindingAdapter.setText(this.tvPlanContent, planContent);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public void setInfo(@Nullable TrainingPlanInfo info) {
        mInfo = info;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(BR.info);
        super.requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (BR.info == variableId) {
            setInfo((TrainingPlanInfo) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
