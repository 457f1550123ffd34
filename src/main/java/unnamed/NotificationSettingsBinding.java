/*
 * Binds a notification-settings screen to a NotificationSettingViewModel. Six views get click
 * listeners, and each listener is a ClickHandler tagged with an id from 1 to 6. ClickHandler
 * routes each click back into _internalCallbackOnClick, which switches on that id and calls the
 * matching view-model method if a view model is set. The listeners are attached only on a full
 * rebind (bit 0x2), because they read the view model when the click happens. The view model's
 * openNotificationAction command is rebound to functionEntryView7 whenever the view model changes
 * (bit 0x1) or everything is invalidated.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.View;

public class NotificationSettingsBinding extends NotificationSettingsBindingBase implements ClickHandler.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 8 to 13 are views that have ids but no binding expression. Slots 1 to 7 are bound
     * views and slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 8);
        sViewsWithIds.put(R.id.notification_choice, 9);
        sViewsWithIds.put(R.id.time_choice, 10);
        sViewsWithIds.put(R.id.training_cycle, 11);
        sViewsWithIds.put(R.id.time_day_choice_container, 12);
        sViewsWithIds.put(R.id.mask_layout, 13);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each listener is built once in the constructor; the number in its name is the sourceId it
     * reports to _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;

    public NotificationSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: the root, seven bound views and six id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private NotificationSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sysato.taurus.widget.SwitchButton) bindings[3]
            , (com.sysato.taurus.widget.SwitchButton) bindings[4]
            , (com.sysato.taurus.widget.SwitchButton) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (com.sysato.taurus.widget.SwitchButton) bindings[5]
            , (com.sysato.taurus.widget.SwitchButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.sysato.taurus.widget.FunctionEntryView) bindings[7]
            , (com.sysato.taurus_common.widget.TaurusTitleBar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            );
        this.thumbsUpSwitch.setTag(null);
        this.commentTopicSwitch.setTag(null);
        this.followPushSwitch.setTag(null);
        this.systemNotificationSwitch.setTag(null);
        this.withPracticeSwitch.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.openNotificationEntry.setTag(null);
        this.functionEntryView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        // Each id must match a case in _internalCallbackOnClick. For example, mCallback3 carries
        // id 3, is attached to thumbsUpSwitch and ends in viewModel.thumbsUpSwitch().
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        mCallback5 = new ClickHandler(this, 5);
        mCallback6 = new ClickHandler(this, 6);
        mCallback4 = new ClickHandler(this, 4);
        // Runs after the listeners are built, so the first executeBindings, which sees bit 0x2,
        // attaches non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes both the 0x2 test and the 0x3 tests in executeBindings, so a full
                // rebind re-attaches the listeners and rebinds the command.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((NotificationSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(NotificationSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 reaches only the 0x3 blocks, so a new view model swaps the command but does not
            // re-attach listeners; those read mViewModel when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        NotificationSettingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelOpenNotificationJavaLangObjectNull = false;



        // The view model is read at click time, so clicks arriving while it is null are ignored. A
        // sourceId outside 1 to 6 also does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelOpenNotificationJavaLangObjectNull = (viewModel) != (null);
                if (viewModelOpenNotificationJavaLangObjectNull) {



                    viewModel.openNotification();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelOpenNotificationJavaLangObjectNull = (viewModel) != (null);
                if (viewModelOpenNotificationJavaLangObjectNull) {



                    viewModel.followPushSwitch();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelOpenNotificationJavaLangObjectNull = (viewModel) != (null);
                if (viewModelOpenNotificationJavaLangObjectNull) {



                    viewModel.thumbsUpSwitch();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelOpenNotificationJavaLangObjectNull = (viewModel) != (null);
                if (viewModelOpenNotificationJavaLangObjectNull) {



                    viewModel.commentTopicSwitch();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelOpenNotificationJavaLangObjectNull = (viewModel) != (null);
                if (viewModelOpenNotificationJavaLangObjectNull) {



                    viewModel.systemNotificationSwitch();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelOpenNotificationJavaLangObjectNull = (viewModel) != (null);
                if (viewModelOpenNotificationJavaLangObjectNull) {



                    viewModel.withPracticeSwitch();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Works on a snapshot; a setter that runs during binding sets a new bit and requests
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        NotificationSettingViewModel viewModel = mViewModel;
        // viewModel.openNotificationAction
        BindingCommand viewModelOpenNotificationAction = null;
        // viewModel != null
        boolean viewModelOpenNotificationJavaLangObjectNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



            // A null view model leaves the command null, and the null command is passed on to
            // onClickCommand below.
            viewModelOpenNotificationJavaLangObjectNull = (viewModel) != (null);
            if (viewModelOpenNotificationJavaLangObjectNull) {


                viewModelOpenNotificationAction = viewModel.openNotificationAction;
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Each listener's id matches its view-model method: 3 thumbsUp, 4 commentTopic, 2
            // followPush, 5 systemNotification, 6 withPractice, 1 openNotification.
            this.thumbsUpSwitch.setOnClickListener(mCallback3);
            this.commentTopicSwitch.setOnClickListener(mCallback4);
            this.followPushSwitch.setOnClickListener(mCallback2);
            this.systemNotificationSwitch.setOnClickListener(mCallback5);
            this.withPracticeSwitch.setOnClickListener(mCallback6);
            this.openNotificationEntry.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // functionEntryView7 gets the view model's command, while openNotificationEntry uses a
            // click listener.
            BindingAdapters.onClickCommand(this.functionEntryView7, viewModelOpenNotificationAction, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
