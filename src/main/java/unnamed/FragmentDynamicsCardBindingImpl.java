/*
 * Concrete binding for the dynamics card. It maps the inflated view tree into 34 slots, hands them
 * to the DynamicCardBinding superclass, and pushes a DynamicInfo's avatar, username, display time
 * and first topic name into the views. Setters set a dirty bit under a lock and request a rebind,
 * and executeBindings later consumes those bits, so view updates happen in a later pass rather
 * than inside the setters. A click on the topic row is routed through a click callback to the view
 * model. Two view stubs are tied to this binding, so their inflated contents are rebound in the
 * same pass.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.sysato.taurus.ui.main.dynamic.DynamicsCardViewModel;
import com.sysato.taurus.ui.main.widget.dynamic.DynamicNoneScrollRecyclerView;
import com.sysato.taurus_common.datasource.entity.DynamicInfo;
import com.sysato.taurus_common.widget.CustomSpannableTextView;
import com.sysato.taurus_common.widget.ImageOverlapView;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

public class FragmentDynamicsCardBindingImpl extends DynamicCardBinding implements ClickHandler.ClickCallback {

    /**
     * Null because this layout uses no included layouts that need mapping.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indices in the objects array; the views in slots 0 to 6 are located by
     * their tags instead, so they do not appear here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362527, 7);
        sViewsWithIds.put(2131363525, 8);
        sViewsWithIds.put(2131363542, 9);
        sViewsWithIds.put(R.id.iv_user_icon, 10);
        sViewsWithIds.put(R.id.iv_club_icon, 11);
        sViewsWithIds.put(2131363103, 12);
        sViewsWithIds.put(2131363527, 13);
        sViewsWithIds.put(2131363543, 14);
        sViewsWithIds.put(2131363279, 15);
        sViewsWithIds.put(2131363082, 16);
        sViewsWithIds.put(2131363104, 17);
        sViewsWithIds.put(R.id.subscribe_btn, 18);
        sViewsWithIds.put(2131362335, 19);
        sViewsWithIds.put(2131362333, 20);
        sViewsWithIds.put(R.id.tv_see_all, 21);
        sViewsWithIds.put(2131363526, 22);
        sViewsWithIds.put(R.id.dynamic_img, 23);
        sViewsWithIds.put(2131363209, 24);
        sViewsWithIds.put(R.id.multi_graph_recycler_view, 25);
        sViewsWithIds.put(R.id.view_stub, 26);
        sViewsWithIds.put(2131363590, 27);
        sViewsWithIds.put(2131362944, 28);
        sViewsWithIds.put(2131365415, 29);
        sViewsWithIds.put(R.id.vs_dynamic_card, 30);
        sViewsWithIds.put(2131363516, 31);
        sViewsWithIds.put(2131362992, 32);
        sViewsWithIds.put(2131365028, 33);
    }

    private final View.OnClickListener mCallback2;
    /**
     * Dirty bits: 1 means dynamicInfo changed, 2 means viewModel changed, and 4 means a full
     * refresh. The constructor's invalidateAll replaces this starting value with 4.
     */
    private long mDirtyFlags = -1L;

    public FragmentDynamicsCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 34 is the slot count, covering indices 0 to 33, which matches the highest index placed
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private FragmentDynamicsCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Zero observable local fields, which is why onFieldChange has nothing to handle. Each
        // slot is cast to the widget type the superclass expects in that position.
        super(bindingComponent, root, 0
                , (CustomSpannableTextView) objects[20]
                , (LinearLayout) objects[19]
                , (ShapeableImageView) objects[23]
                , (RelativeLayout) objects[7]
                , (View) objects[28]
                , (ImageOverlapView) objects[32]
                , (ImageView) objects[11]
                , (ImageView) objects[16]
                , (TextView) objects[12]
                , (TextView) objects[17]
                , (ImageView) objects[24]
                , (ImageView) objects[10]
                , (ImageView) objects[15]
                , (LinearLayout) objects[31]
                , (LinearLayout) objects[8]
                , (FrameLayout) objects[22]
                , (LinearLayout) objects[13]
                , (LinearLayout) objects[9]
                , (LinearLayout) objects[14]
                , (LinearLayout) objects[27]
                , (LinearLayout) objects[5]
                , (DynamicNoneScrollRecyclerView) objects[25]
                , (LinearLayout) objects[0]
                , (TaurusButton) objects[18]
                , (TextView) objects[33]
                , (TextView) objects[29]
                , (TextView) objects[4]
                , (TextView) objects[21]
                , (TextView) objects[6]
                , (ImageView) objects[1]
                , (TaurusTextView) objects[2]
                , (TaurusTextView) objects[3]
                , new ViewStubProxy((ViewStub) objects[26])
                , new ViewStubProxy((ViewStub) objects[30])
        );
        // Once the views are mapped, the tags that located the bound views are cleared.
        this.llTopicInfo.setTag(null);
        this.shareReportBg.setTag(null);
        this.countText.setTag(null);
        this.topicText.setTag(null);
        this.userIcon.setTag(null);
        this.userName.setTag(null);
        this.usernameLabel.setTag(null);
        // Ties each stub to this binding so that its binding, once the stub is inflated, can be
        // driven from executeBindings.
        this.leftTextLayout.setContainingBinding(this);
        this.rightTextLayout.setContainingBinding(this);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void setDynamicInfo(DynamicInfo dynamicInfo) {
        this.dynamicInfo = dynamicInfo;
        synchronized (this) {
            // Bit 1 makes the next executeBindings refresh every view derived from dynamicInfo.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.dynamicInfo);
        super.requestRebind();
    }

    @Override
    public void setViewModel(DynamicsCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 alone triggers no view update in executeBindings, because the click handler
            // reads this.viewModel at click time.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        final DynamicsCardViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.goTopicInfoPage();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding leaves its bit for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final DynamicInfo dynamicInfo = this.dynamicInfo;
        java.lang.String dynamicInfoThumbAvatar = null;
        java.lang.String dynamicInfoDisplayTime = null;
        java.lang.String dynamicInfoUsername = null;
        java.lang.String topicName = null;
        // 5 is bits 1 and 4, so values are re-read when dynamicInfo changed or on a full refresh.
        // A null dynamicInfo leaves every value null, which blanks the texts.
        if ((dirtyFlags & 5L) != 0) {
            List<DynamicInfo.TopicInfo> dynamicInfoTopicInfo = null;
            if (dynamicInfo != null) {
                // read dynamicInfo.thumbAvatar
                dynamicInfoThumbAvatar = dynamicInfo.getThumbAvatar();
                // read dynamicInfo.topicInfo
                dynamicInfoTopicInfo = dynamicInfo.getTopicInfo();
                // read dynamicInfo.displayTime
                dynamicInfoDisplayTime = dynamicInfo.getDisplayTime();
                // read dynamicInfo.username
                dynamicInfoUsername = dynamicInfo.getUsername();
            }
            // only the first topic is shown
            DynamicInfo.TopicInfo firstTopic = null;
            if (dynamicInfoTopicInfo != null && !dynamicInfoTopicInfo.isEmpty()) {
                // An empty topic list leaves firstTopic null, so no topic is shown.
                firstTopic = dynamicInfoTopicInfo.get(0);
            }
            // For example, topics [A, B] give topicName A's name; a null or empty list keeps
            // topicName null.
            if (firstTopic != null) {
                topicName = firstTopic.getName();
            }
        }
        if ((dirtyFlags & 4L) != 0) {
            // Only a full refresh (bit 4) sets the listener, because the callback object never
            // changes after construction.
            this.llTopicInfo.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(this.countText, dynamicInfoDisplayTime);
            TextViewBindingAdapter.setText(this.topicText, topicName);
            // The avatar URL goes in with R.mipmap.ic_user_default and the other fixed arguments,
            // so a null avatar is still passed through to the adapter.
            ImageBindingAdapter.showImgUrl(this.userIcon, dynamicInfoThumbAvatar, R.mipmap.ic_user_default, 0, 0.0F, true, null);
            TextViewBindingAdapter.setText(this.userName, dynamicInfoUsername);
            // The same username fills two separate views.
            TextViewBindingAdapter.setText(this.usernameLabel, dynamicInfoUsername);
        }
        // getBinding stays null until the stub is inflated, so an uninflated stub is skipped.
        if (this.leftTextLayout.getBinding() != null) {
            executeBindingsOn(this.leftTextLayout.getBinding());
        }
        if (this.rightTextLayout.getBinding() != null) {
            executeBindingsOn(this.rightTextLayout.getBinding());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks only the full-refresh bit and drops any pending bits 1 and 2; bit 4 alone
            // still re-reads dynamicInfo, because the 5 mask includes it.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any bit, from a setter or from invalidateAll, has not yet been
            // consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.dynamicInfo == variableId) {
            setDynamicInfo((DynamicInfo) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((DynamicsCardViewModel) variable);
        } else {
            // A false result tells the caller that this binding has no variable with that id. A
            // known id given a value of the wrong type fails on the cast instead.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can ever trigger a rebind.
        return false;
    }
}
