/*
 * View model whose public methods each raise one ActionFlags flag; the activity observes the
 * flags, performs the action, and resets them.
 */
package com.sysato.taurus.ui.ble;

import android.app.Application;

import androidx.databinding.ObservableBoolean;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.mvvm.base.ViewModelOwner;

/**
 * Description : 设备管理界面的ViewModel
 */
public class BleDeviceManagerViewModel extends BaseViewModel {
    public ActionFlags flags = new ActionFlags();

    public BleDeviceManagerViewModel(Application application) {
        super(application);
    }

    public BleDeviceManagerViewModel(Application application, ViewModelOwner owner) {
        super(application, owner);
    }

    /**
     * Each flag is a one-shot signal: set true here, then read and set back to false by the
     * activity's observer.
     */
    public class ActionFlags {//标识，链接其他页面或者对话框标识
        public ObservableBoolean bindNameFlag = new ObservableBoolean();
        public ObservableBoolean disconnectFlag = new ObservableBoolean();
        public ObservableBoolean changeWifiFlag = new ObservableBoolean();
        public ObservableBoolean versionUpdateFlag = new ObservableBoolean();

    }

    //断开设备
    public void disconnectDevice() {
        flags.disconnectFlag.set(true);
    }

    //切换Wi-Fi
    public void changeWifi() {
        flags.changeWifiFlag.set(true);
    }

    //版本更新
    public void versionUpdate() {
        flags.versionUpdateFlag.set(true);
    }

    /**
     * Raises bindNameFlag, which makes the activity open the rename screen.
     */
    public void updateBindDeviceName(){
        flags.bindNameFlag.set(true);
    }

}
