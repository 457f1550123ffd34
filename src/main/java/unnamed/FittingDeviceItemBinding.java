/*
 * Binds one device list row to a DeviceListItemViewModel and to three of its observables: fitting
 * info, the weight switch and device info. Each source has a dirty bit: 0x1 fitting info, 0x2
 * weight switch, 0x4 device info, 0x8 view model and 0x10 full refresh. Change callbacks,
 * setViewModel and invalidateAll set these bits under this object's lock and then request a
 * rebind. executeBindings clears the flags, recomputes only the groups whose mask overlaps them
 * and re-registers the observables it reads, so onFieldChange routes later changes back to their
 * bits. It then pushes the values to the views.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.datasource.entity.DeviceListInfo;
import com.sysato.taurus_common.datasource.entity.FittingDeviceInfo;
import com.sysato.taurus.socket.ConnectStatus;
import com.sysato.taurus_common.widget.TaurusButtonContainer;

public class FittingDeviceItemBinding extends ContentActionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the one untagged view, the guideline at slot 17.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout connectLayout;
    private final RelativeLayout bodyFatLayout;
    private final TextView statusTagText;
    private final TextView statusTagTextTwo;
    private final LinearLayout statusLayout;
    /**
     * Starts with all bits set until the constructor's invalidateAll sets it to 16.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout headerLayout;
    private final ImageView deviceImageView;
    private final View statusTagView;
    private final TextView statusTipsText;
    private final TextView statusTipsTextTwo;

    @Override
    public void setViewModel(@Nullable DeviceListItemViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            // Bit 8 is in every recompute mask (0x18, 0x19, 0x1a, 0x1c), so a new view model
            // refreshes every view group.
            mDirtyFlags |= 8L;

        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean boundInViewModel = false;
        // Returns true only for the viewModel variable; an object of another type there fails the
        // cast with ClassCastException.
        if (BR.viewModel == variableId) {
            this.setViewModel((DeviceListItemViewModel) variable);
            boundInViewModel = true;
        }
        return boundInViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step, so a change that arrives during the
        // pass sets bits for the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // A local copy, so the whole pass uses one view model even if setViewModel runs in the
        // meantime.
        DeviceListItemViewModel viewModel = this.viewModel;

        // These defaults reach the views when the view model or a field is null: zero, false or
        // null.
        int connectTxt = 0;
        int connectTxtColor = 0;

        ObservableField<FittingDeviceInfo> mFittingDeviceInfo = null;
        ObservableBoolean showAddScale = null;
        Drawable statusTagBg = null;
        BindingCommand connectLayoutCommand = null;
        BindingCommand fittingInfoCommand = null;
        BindingCommand addScale = null;
        FittingDeviceInfo fittingDeviceInfo = null;
        String statusTips = null;
        String statusTips2 = null;

        BindingCommand connectCommand = null;
        Drawable bodyFatScaleBtnBg = null;

        int fittingInfoTagVisibility = 0;
        int statusTipsVisibility = 0;
        int deviceFamilyVisibility = 0;
        int http_status_three_tips_visibility = 0;
        int loadingBarVisibility = 0;
        int bodyFatScaleVisibility = 0;
        DeviceListInfo deviceListInfo = null;
        boolean clickable = false;

        String deviceName = null;
        float bodyFatScaleAlpha = 0;
        float deviceAlpha = 0;
        int statusLayoutVisibility = 0;
        String errorTips = null;
        Drawable deviceImageId = null;


        // 0x1f covers the five source bits; the higher bits are set only inside this pass.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x18 means view model or full refresh; values read directly from the view model, not
            // from observables, are recomputed only then. Example: a weight-switch change alone
            // sets 0x2, and 0x2 & 0x18 is 0, so this block is skipped.
            if ((dirtyFlags & 0x18L) != 0L) {
                boolean isShowStatusTips1 = false;
                boolean isShowDeviceFamily = false;
                boolean isShowStatusTips2 = false;
                if (viewModel != null) {
                    connectTxt = viewModel.setConnectTxt();
                    statusTips = viewModel.getStatusTips();
                    fittingInfoCommand = viewModel.fittingDetailCommand;
                    bodyFatScaleAlpha = viewModel.getBodyFatScaleAlpha();
                    connectTxtColor = viewModel.setConnectTxtColor();
                    bodyFatScaleBtnBg = viewModel.setBtnBg();
                    isShowStatusTips1 = viewModel.isShowStatusTips1();
                    deviceImageId = viewModel.getDeviceImage();
                    isShowDeviceFamily = viewModel.isShowDeviceFamily();
                    statusTips2 = viewModel.getStatusTips2();
                    connectLayoutCommand = viewModel.detailCommand;
                    statusTagBg = viewModel.setStatusTagBg();
                    addScale = viewModel.addCommand;
                    deviceAlpha = viewModel.getDeviceAlpha();
                    isShowStatusTips2 = viewModel.isShowStatusTips2();
                }


                // The bits set in these branches record which side was taken; apart from 0x4000
                // below, none of them is read again.
                if ((dirtyFlags & 0x18L) != 0L) {
                    if (isShowStatusTips1) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }

                if ((dirtyFlags & 0x18L) != 0L) {
                    if (isShowDeviceFamily) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                if ((dirtyFlags & 0x18L) != 0L) {
                    if (isShowStatusTips2) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }

                statusTipsVisibility = isShowStatusTips1 ? View.VISIBLE : View.GONE;
                deviceFamilyVisibility = isShowDeviceFamily ? View.VISIBLE : View.GONE;
                http_status_three_tips_visibility = isShowStatusTips2 ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x19L) != 0L) {
                mFittingDeviceInfo = viewModel != null ? viewModel.fittingInfo : null;
                // Registering slot 0 makes a later change of this field call onFieldChange with
                // localFieldId 0, which sets bit 0x1; passing null removes the listener.
                this.updateRegistration(0, mFittingDeviceInfo);

                fittingDeviceInfo = mFittingDeviceInfo != null ? mFittingDeviceInfo.get() : null;
                boolean hasFittingDeviceInfo = fittingDeviceInfo != null;
                if ((dirtyFlags & 0x19L) != 0L) {
                    if (hasFittingDeviceInfo) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x19L) != 0L) {
                    if (hasFittingDeviceInfo) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                // With fitting info present, the text is the weight_scales string; otherwise it is
                // another string resource given by number.
                errorTips = hasFittingDeviceInfo ? tertiaryText.getResources().getString(R.string.weight_scales) : tertiaryText.getResources().getString(2132017488);

                // The tag texts and the status layout swap: with fitting info the tags hide and
                // the layout shows, and without it the reverse.
                fittingInfoTagVisibility = hasFittingDeviceInfo ? View.GONE : View.VISIBLE;
                statusLayoutVisibility = hasFittingDeviceInfo ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x1aL) != 0L) {
                showAddScale = viewModel != null ? viewModel.weightSwitchEnabled : null;
                this.updateRegistration(1, showAddScale);

                // A null observable counts as false, which hides the body-fat layout and the
                // divider.
                boolean showAddScaleFlag = showAddScale != null ? showAddScale.get() : false;
                if ((dirtyFlags & 0x1aL) != 0L) {
                    if (showAddScaleFlag) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }

                bodyFatScaleVisibility = showAddScaleFlag ? View.VISIBLE : View.GONE;


            }

            if ((dirtyFlags & 0x1cL) != 0L) {

                ObservableField<DeviceListInfo> deviceInfo = viewModel != null ? viewModel.deviceInfo : null;
                this.updateRegistration(2, deviceInfo);

                deviceListInfo = deviceInfo != null ? deviceInfo.get() : null;
                ConnectStatus deviceLocalStatus = null;

                // With no device info, clickable stays false and the name stays null, so the row
                // shows no name and the button gets no command.
                if (deviceListInfo != null) {
                    deviceLocalStatus = deviceListInfo.localStatus;
                    clickable = deviceListInfo.clickable;
                    deviceName = deviceListInfo.deviceName;
                }

                if ((dirtyFlags & 0x1cL) != 0L) {
                    if (clickable) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }

                }

                // Only CONNECTING shows the loading bar; a null status or any other value hides
                // it.
                boolean isConnecting = deviceLocalStatus == ConnectStatus.CONNECTING;

                if ((dirtyFlags & 0x1cL) != 0L) {
                    if (isConnecting) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }

                loadingBarVisibility = isConnecting ? View.VISIBLE : View.GONE;
            }
        }
        // 0x4000 is set only in the clickable branch above, so the connect command is fetched only
        // for clickable devices.
        if ((dirtyFlags & 0x4000L) != 0L) {
            if (viewModel != null) {
                connectCommand = viewModel.connectCommand;
            }
        }


        // Example: when clickable is false, 0x4000 stays clear and connectCommand stays null, so
        // the button's click command is removed.
        if ((dirtyFlags & 0x1cL) != 0L) {
            connectCommand = clickable ? connectCommand : null;
        }

        // The values read directly from the view model are applied only on a new view model or a
        // full refresh.
        if ((dirtyFlags & 0x18L) != 0L) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.buttonContainer, bodyFatScaleBtnBg);
            this.primaryText.setText(connectTxt);
            this.primaryText.setTextColor(connectTxtColor);
            BindingAdapters.onClickCommand(this.connectLayout, connectLayoutCommand, false);
            BindingAdapters.onClickCommand(this.bodyFatLayout, addScale, false);
            BindingAdapters.onClickCommand(this.statusLayout, fittingInfoCommand, false);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.deviceImageView, deviceImageId);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.statusTagView, statusTagBg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusTipsText, statusTips);
            this.statusTipsText.setVisibility(statusTipsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusTipsTextTwo, statusTips2);
            this.statusTipsTextTwo.setVisibility(http_status_three_tips_visibility);
            this.quaternaryText.setVisibility(deviceFamilyVisibility);
            // setAlpha needs API 11, which is why the build SDK level is checked.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.bodyFatLayout.setAlpha(bodyFatScaleAlpha);
                this.statusLayout.setAlpha(bodyFatScaleAlpha);
                this.deviceImageView.setAlpha(deviceAlpha);
            }
        }
        // Runs whenever device info or a full refresh is pending, using the values computed in the
        // 0x1c block.
        if ((dirtyFlags & 0x1cL) != 0L) {

            BindingAdapters.onClickCommand(this.buttonContainer, connectCommand, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, deviceName);
            this.loadingBar.setVisibility(loadingBarVisibility);
        }
        // The divider shares the body-fat layout's visibility, so both appear or disappear
        // together.
        if ((dirtyFlags & 0x1aL) != 0L) {

            this.bodyFatLayout.setVisibility(bodyFatScaleVisibility);
            this.dividerView.setVisibility(bodyFatScaleVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0L) {

            this.statusTagText.setVisibility(fittingInfoTagVisibility);
            this.statusTagTextTwo.setVisibility(fittingInfoTagVisibility);
            this.statusLayout.setVisibility(statusLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryText, errorTips);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the full-refresh bit, and every recompute mask includes it.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId matches the slot used with updateRegistration: 0 is fitting info, 1 the
        // weight switch and 2 device info; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMFittingDeviceInfo((ObservableField<FittingDeviceInfo>) observable, fieldId);
            case 1:
                return onChangeViewModelShowAddScale((ObservableBoolean) observable, fieldId);
            case 2:
                return onChangeViewModelMDeviceListInfoObservableField((ObservableField<DeviceListInfo>) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMFittingDeviceInfo(ObservableField<FittingDeviceInfo> viewModelMFittingDeviceInfo, int fieldId) {
        // Only fieldId 0 marks the row dirty; any other id returns false and requests nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowAddScale(ObservableBoolean viewModelShowAddScale, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMDeviceListInfoObservableField(ObservableField<DeviceListInfo> viewModelMDeviceListInfoObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public FittingDeviceItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: 0 to 16 are found through binding tags and 17 through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FittingDeviceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots used with updateRegistration.
        super(bindingComponent, root, 3
                , (TaurusButtonContainer) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[17]
                , (ProgressBar) bindings[9]
                , (TextView) bindings[13]
                , (TextView) bindings[4]
                , (View) bindings[11]
        );
        this.buttonContainer.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.connectLayout = (LinearLayout) bindings[1];
        this.connectLayout.setTag(null);
        this.bodyFatLayout = (RelativeLayout) bindings[12];
        this.bodyFatLayout.setTag(null);
        this.statusTagText = (TextView) bindings[14];
        this.statusTagText.setTag(null);
        this.statusTagTextTwo = (TextView) bindings[15];
        this.statusTagTextTwo.setTag(null);
        this.statusLayout = (LinearLayout) bindings[16];
        this.statusLayout.setTag(null);
        this.deviceImageView = (ImageView) bindings[2];
        this.deviceImageView.setTag(null);
        this.statusTagView = (View) bindings[5];
        this.statusTagView.setTag(null);
        this.statusTipsText = (TextView) bindings[6];
        this.statusTipsText.setTag(null);
        this.statusTipsTextTwo = (TextView) bindings[7];
        this.statusTipsTextTwo.setTag(null);
        this.loadingBar.setTag(null);
        this.tertiaryText.setTag(null);
        this.quaternaryText.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        // Sets the flags to 16 so the first pass fills every view.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tagContentGuideLine, 17);
    }

}
