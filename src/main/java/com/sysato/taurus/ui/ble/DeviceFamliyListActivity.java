package com.sysato.taurus.ui.ble;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysato.taurus.R;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.RecyclerTitleBarBinding;
import unnamed.TaurusRepository;

/**
 * The family device: lists the saved devices with the family one marked; a tap on another row
 * makes it the family device. With no saved device the empty tip shows.
 * In RecyclerTitleBarBinding the title bar is bound as recyclerView and the list as titleBar.
 */
public class DeviceFamliyListActivity extends BaseActivity<RecyclerTitleBarBinding, BaseViewModel> {

    private final List<DeviceListInfo> mDevices = new ArrayList<>();

    private BaseQuickAdapter<DeviceListInfo, BaseViewHolder> mAdapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_device_family_list;
    }

    @Override
    public int initVariableId() {
        return 81;
    }

    @Override
    public void initData() {
        binding.recyclerView.mTitleTxt.setText(R.string.family_device_title);
        binding.myRecord.setText(R.string.tv_no_family_devices_tips);
        mAdapter = new BaseQuickAdapter<DeviceListInfo, BaseViewHolder>(R.layout.item_family_devices, mDevices) {
            @Override
            protected void convert(BaseViewHolder holder, DeviceListInfo info) {
                holder.setText(R.id.tv_name, info.deviceName);
                holder.setVisible(R.id.iv_selected, info.family);
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> setFamily(mDevices.get(position)));
        binding.titleBar.setLayoutManager(new LinearLayoutManager(this));
        binding.titleBar.setAdapter(mAdapter);
        loadDevices();
    }

    private void loadDevices() {
        CommonRepository.INSTANCE.getSavedDeviceListInfo(new ApiCallback<List<DeviceListInfo>>() {
            @Override
            public void onSuccess(List<DeviceListInfo> data) {
                mDevices.clear();
                if (data != null) {
                    mDevices.addAll(data);
                }
                mAdapter.notifyDataSetChanged();
                binding.myRecord.setVisibility(mDevices.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void setFamily(DeviceListInfo info) {
        if (info.family) {
            return;
        }
        showDialog();
        TaurusRepository.getInstance().setFamilyDevice(info.deviceSN, new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                dismissDialog();
                for (DeviceListInfo device : mDevices) {
                    device.family = false;
                }
                info.family = true;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                dismissDialog();
            }
        });
    }
}
