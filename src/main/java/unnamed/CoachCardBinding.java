/*
 * Binds a coach card layout to a CourseCoachViewModel: the view model's image URL, name and
 * description fill the icon, title and message views, and a tap on the root layout calls the view
 * model's goCoachPage. Setters and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the object's lock and updates only the
 * views those bits cover. Bit 0x1 marks a new view model and bit 0x2 marks a full refresh, which
 * also attaches the click listener.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CoachCardBinding extends CoachCardBaseBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have ids but no binding expression. Their ids map to slots 4 and 5 of the array
     * that mapBindings fills, and the private constructor passes those slots to the base class.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.response, 4);
        sViewsWithIds.put(R.id.func_coach_flag, 5);
    }
    // views
    private final RelativeLayout layoutRoot;
    private final TextView titleView;

    private final View.OnClickListener clickCallback;

    private long mDirtyFlags = -1;

    public CoachCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into a 6-slot array: slot 0 is the root, slots 1 to
        // 3 are the views with expressions, and slots 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CoachCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            );
        this.iconView.setTag(null);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The view model is read when the tap happens, not when the listener was attached, so a
        // tap with no view model set does nothing.
        CourseCoachViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.goCoachPage();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CourseCoachViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CourseCoachViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CourseCoachViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        String viewModelCoachName = null;
        String viewModelDescription = null;
        String viewModelCoach = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Mask 0x3 covers both a new view model and a full refresh. After setViewModel alone the
        // flags are 0x1, so the three views are refreshed but the listener is not attached again.
        // With a null view model they receive null text and a null image URL.
        if ((dirtyFlags & 0x3L) != 0 && viewModelJavaLangObjectNull) {
            viewModelCoachName = viewModel.getCoachName();
            viewModelDescription = viewModel.getDescription();
            viewModelCoach = viewModel.getCoach();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.showImgUrl(this.iconView, viewModelCoach, R.mipmap.ic_user_default, 0, 0.0F, true, null);
            TextViewBindingAdapter.setText(this.titleView, viewModelCoachName);
            TextViewBindingAdapter.setText(this.messageView, viewModelDescription);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.layoutRoot.setOnClickListener(clickCallback);
        }
    }
}
