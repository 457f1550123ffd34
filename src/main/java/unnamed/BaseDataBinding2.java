package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base as the data-binding compiler writes the abstract class: the views with ids that
 * DeviceListItemBinding maps, and its variables.
 */
public abstract class BaseDataBinding2 extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView deviceLeftArrows;

    @NonNull
    public final android.widget.ImageView deviceSnViewLayout;

    @NonNull
    public final android.widget.ImageView deviceBindBraceletLogLeftArrows;

    @NonNull
    public final android.widget.ImageView deviceInfoBraceletLeftArrows;

    @NonNull
    public final android.widget.TextView deviceSnLeftArrows;

    @NonNull
    public final android.view.View deviceInfoDivider;

    @NonNull
    public final android.widget.ImageView deviceBindBraceletDescribeView1;

    @NonNull
    public final android.widget.ImageView deviceBindBraceletDescribeView2;

    @NonNull
    public final android.widget.RelativeLayout deviceOperateRestoreFactorySettingsLayout;

    @NonNull
    public final android.widget.RelativeLayout deviceBindBraceletMoreLayout;

    @NonNull
    public final android.widget.RelativeLayout deviceBindBraceletTitleLayout;

    @NonNull
    public final android.widget.RelativeLayout deviceMirrorDetail;

    @NonNull
    public final android.widget.RelativeLayout deviceOperateRestoreFactorySettings;

    @NonNull
    public final android.widget.RelativeLayout deviceBindBraceletLayout;

    @NonNull
    public final android.widget.RelativeLayout deviceBindBraceletLogLayout;

    @NonNull
    public final android.view.View deviceOperateRestoreFirmwareUnderline;

    @NonNull
    public final android.widget.TextView deviceOperateRestoreFirmwareUpdateDescView;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTitleBar deviceMirror;

    @NonNull
    public final android.widget.TextView deviceBindBraceletMoreView;

    @NonNull
    public final android.widget.TextView deviceBindBraceletTitleView;

    @NonNull
    public final android.widget.TextView deviceBindBraceletDescribeView1Layout;

    @NonNull
    public final android.widget.TextView deviceBindBraceletTitleView1;

    @NonNull
    public final android.widget.TextView deviceOperateRestoreFirmwareUpdate;

    @NonNull
    public final android.widget.TextView deviceOperateResetBindPreDescribe;

    @NonNull
    public final android.widget.TextView deviceOperateResetBind;

    @NonNull
    public final android.widget.TextView deviceOperateRestoreFirmwareUpdateLeftView;

    @NonNull
    public final android.widget.TextView deviceVersionView;

    @NonNull
    public final android.widget.TextView deviceBindBraceletLog;

    @NonNull
    public final android.widget.TextView deviceBindBraceletSmallDescView;

    @NonNull
    public final android.widget.RelativeLayout deviceOperateRestoreFirmwareUpdateLayout;

    @Nullable
    protected com.sysato.taurus_common.datasource.entity.DeviceListInfo deviceListInfo;

    @Nullable
    protected DeviceMirrorViewModel viewModel;

    protected BaseDataBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView deviceLeftArrows,
            android.widget.ImageView deviceSnViewLayout,
            android.widget.ImageView deviceBindBraceletLogLeftArrows,
            android.widget.ImageView deviceInfoBraceletLeftArrows,
            android.widget.TextView deviceSnLeftArrows,
            android.view.View deviceInfoDivider,
            android.widget.ImageView deviceBindBraceletDescribeView1,
            android.widget.ImageView deviceBindBraceletDescribeView2,
            android.widget.RelativeLayout deviceOperateRestoreFactorySettingsLayout,
            android.widget.RelativeLayout deviceBindBraceletMoreLayout,
            android.widget.RelativeLayout deviceBindBraceletTitleLayout,
            android.widget.RelativeLayout deviceMirrorDetail,
            android.widget.RelativeLayout deviceOperateRestoreFactorySettings,
            android.widget.RelativeLayout deviceBindBraceletLayout,
            android.widget.RelativeLayout deviceBindBraceletLogLayout,
            android.view.View deviceOperateRestoreFirmwareUnderline,
            android.widget.TextView deviceOperateRestoreFirmwareUpdateDescView,
            com.sysato.taurus_common.widget.TaurusTitleBar deviceMirror,
            android.widget.TextView deviceBindBraceletMoreView,
            android.widget.TextView deviceBindBraceletTitleView,
            android.widget.TextView deviceBindBraceletDescribeView1Layout,
            android.widget.TextView deviceBindBraceletTitleView1,
            android.widget.TextView deviceOperateRestoreFirmwareUpdate,
            android.widget.TextView deviceOperateResetBindPreDescribe,
            android.widget.TextView deviceOperateResetBind,
            android.widget.TextView deviceOperateRestoreFirmwareUpdateLeftView,
            android.widget.TextView deviceVersionView,
            android.widget.TextView deviceBindBraceletLog,
            android.widget.TextView deviceBindBraceletSmallDescView,
            android.widget.RelativeLayout deviceOperateRestoreFirmwareUpdateLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceLeftArrows = deviceLeftArrows;
        this.deviceSnViewLayout = deviceSnViewLayout;
        this.deviceBindBraceletLogLeftArrows = deviceBindBraceletLogLeftArrows;
        this.deviceInfoBraceletLeftArrows = deviceInfoBraceletLeftArrows;
        this.deviceSnLeftArrows = deviceSnLeftArrows;
        this.deviceInfoDivider = deviceInfoDivider;
        this.deviceBindBraceletDescribeView1 = deviceBindBraceletDescribeView1;
        this.deviceBindBraceletDescribeView2 = deviceBindBraceletDescribeView2;
        this.deviceOperateRestoreFactorySettingsLayout = deviceOperateRestoreFactorySettingsLayout;
        this.deviceBindBraceletMoreLayout = deviceBindBraceletMoreLayout;
        this.deviceBindBraceletTitleLayout = deviceBindBraceletTitleLayout;
        this.deviceMirrorDetail = deviceMirrorDetail;
        this.deviceOperateRestoreFactorySettings = deviceOperateRestoreFactorySettings;
        this.deviceBindBraceletLayout = deviceBindBraceletLayout;
        this.deviceBindBraceletLogLayout = deviceBindBraceletLogLayout;
        this.deviceOperateRestoreFirmwareUnderline = deviceOperateRestoreFirmwareUnderline;
        this.deviceOperateRestoreFirmwareUpdateDescView = deviceOperateRestoreFirmwareUpdateDescView;
        this.deviceMirror = deviceMirror;
        this.deviceBindBraceletMoreView = deviceBindBraceletMoreView;
        this.deviceBindBraceletTitleView = deviceBindBraceletTitleView;
        this.deviceBindBraceletDescribeView1Layout = deviceBindBraceletDescribeView1Layout;
        this.deviceBindBraceletTitleView1 = deviceBindBraceletTitleView1;
        this.deviceOperateRestoreFirmwareUpdate = deviceOperateRestoreFirmwareUpdate;
        this.deviceOperateResetBindPreDescribe = deviceOperateResetBindPreDescribe;
        this.deviceOperateResetBind = deviceOperateResetBind;
        this.deviceOperateRestoreFirmwareUpdateLeftView = deviceOperateRestoreFirmwareUpdateLeftView;
        this.deviceVersionView = deviceVersionView;
        this.deviceBindBraceletLog = deviceBindBraceletLog;
        this.deviceBindBraceletSmallDescView = deviceBindBraceletSmallDescView;
        this.deviceOperateRestoreFirmwareUpdateLayout = deviceOperateRestoreFirmwareUpdateLayout;
    }

    public abstract void setDeviceListInfo(@Nullable com.sysato.taurus_common.datasource.entity.DeviceListInfo deviceListInfo);

    @Nullable
    public com.sysato.taurus_common.datasource.entity.DeviceListInfo getDeviceListInfo() {
        return deviceListInfo;
    }

    public abstract void setViewModel(@Nullable DeviceMirrorViewModel viewModel);

    @Nullable
    public DeviceMirrorViewModel getViewModel() {
        return viewModel;
    }

}
