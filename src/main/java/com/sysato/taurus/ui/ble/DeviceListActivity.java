package com.sysato.taurus.ui.ble;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysato.taurus.R;
import com.sysato.taurus.ui.ble.fragment.DeviceMultiListFragmentV2;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import unnamed.ApiCallback;
import unnamed.DeviceConnectHelper;
import unnamed.DeviceListManageBinding;
import unnamed.DeviceListRefreshEvent;
import unnamed.EventBus;

/**
 * Device list: hosts DeviceMultiListFragmentV2 with the list DeviceConnectHelper passes as the
 * "KeyExtras" parcelable list (absent for a limited sub-member with no device). The list's
 * refresh entry posts DeviceListRefreshEvent: the saved devices are fetched again and shown.
 * The list's setup entry checks permissions with this screen as the callback: once they are
 * granted the setup starts from here, and a finished setup (1003) closes the list with its result.
 */
@Route(path = "/taurus/DeviceListActivity")
public class DeviceListActivity extends BaseActivity<DeviceListManageBinding, BaseViewModel>
        implements DeviceConnectHelper.OpenCallback {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_device_list_manage;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    private Disposable mRefresh;

    @Override
    public void initData() {
        ArrayList<DeviceListInfo> list = getIntent().getParcelableArrayListExtra("KeyExtras");
        showList(list);
    }

    @Override
    public void initViewObservable() {
        mRefresh = EventBus.getDefault().toObservable(DeviceListRefreshEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> CommonRepository.INSTANCE.getSavedDeviceListInfo(
                        new ApiCallback<List<DeviceListInfo>>() {
                            @Override
                            public void onSuccess(List<DeviceListInfo> data) {
                                showList(data == null ? new ArrayList<>() : new ArrayList<>(data));
                            }
                        }));
    }

    private void showList(List<DeviceListInfo> list) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, DeviceMultiListFragmentV2.getInstance(list))
                .commitAllowingStateLoss();
    }

    @Override
    public void onOpen() {
        startActivityForResult(new Intent(this, BleSetupContentActivity.class), 1003);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DeviceConnectHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1003 && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRefresh != null) {
            mRefresh.dispose();
        }
    }
}
