package com.sysato.taurus.ui.ble;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus.R;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.entity.VirgoUpdateInfo;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionButtonsBinding;
import unnamed.DataSender;
import unnamed.DeviceConnectHelper;
import unnamed.JsonParserHolder;
import unnamed.SocketResponseListener;
import unnamed.StringUtils2;
import unnamed.VirgoUpdateHelper;

/**
 * Mirror firmware update screen: asks the connected mirror for its update ("update/get_info"),
 * shows the version, release notes and download progress, and once the package is downloaded
 * tells the mirror to install it ("update/install"). The mirror restarts to install, so the
 * connection is then marked as dropped and the screen closes.
 */
@Route(path = "/taurus/VirgoDeviceUpdateActivity")
public class VirgoDeviceUpdateActivity extends AppCompatActivity {

    private ActionButtonsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_virgo_update);
        binding.titleBar.mTitleTxt.setText(R.string.tv_virgo_update_title);
        binding.titleBar.mLeftBtn.setOnClickListener(v -> finish());
        binding.secondaryButton.setText(R.string.update_next);
        binding.secondaryButton.setOnClickListener(v -> finish());
        binding.primaryButton.setText(R.string.update_now);
        binding.primaryButton.setOnClickListener(v -> install());
        showUpdateInfo(DeviceConnectHelper.getInstance().getVirgoUpdateInfo());
        checkUpdate();
    }

    private void checkUpdate() {
        if (!DeviceConnectHelper.getInstance().isConnected()) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("check", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DataSender.startSendData("update/get_info", json.toString(), 30000L, new SocketResponseListener() {
            @Override
            public void onSucc(BaseRes res) {
                if (isFinishing()) {
                    return;
                }
                if (!res.isSucc()) {
                    ToastUtils.showToast(res.errorMsg);
                    return;
                }
                VirgoUpdateInfo info = null;
                if (!StringUtils2.isEmpty(res.content)) {
                    info = JsonParserHolder.getParser().fromJson(res.content, VirgoUpdateInfo.class);
                }
                // No update content means the mirror already runs the latest version.
                if (info == null) {
                    DeviceConnectHelper.getInstance().resetVirgoUpdate();
                } else {
                    DeviceConnectHelper.getInstance().setVirgoUpdateInfo(info);
                }
                showUpdateInfo(info);
            }

            @Override
            public void onError(String code, String message) {
                ToastUtils.showToast(code);
            }
        });
    }

    private void showUpdateInfo(VirgoUpdateInfo info) {
        if (info == null) {
            binding.infoText1.setText(R.string.common_update_latest_version_tips);
            binding.infoText2.setText("");
            binding.progressBar.setVisibility(View.GONE);
            binding.primaryButton.setVisibility(View.GONE);
            return;
        }
        binding.infoText1.setText(getString(R.string.upgrade_version_tip,
                VirgoUpdateHelper.filterVirgoVersionName(info.versionName)));
        binding.infoText2.setText(info.releaseLog);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.progressBar.setProgress((int) (info.downloadProgress * 100));
        binding.primaryButton.setVisibility(View.VISIBLE);
        // The mirror can install only a package it has fully downloaded.
        binding.primaryButton.setEnabled(info.isDownloadFinish());
        binding.secondaryButton.setVisibility(info.forceUpdate ? View.GONE : View.VISIBLE);
    }

    private void install() {
        JSONObject json = new JSONObject();
        try {
            json.put("updateStartAt", 0);
            json.put("updateEndAt", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        binding.primaryButton.setEnabled(false);
        DataSender.startSendData("update/install", json.toString(), new SocketResponseListener() {
            @Override
            public void onSucc(BaseRes res) {
                if (!res.isSucc()) {
                    binding.primaryButton.setEnabled(true);
                    ToastUtils.showToast(res.errorMsg);
                    return;
                }
                ToastUtils.showToast(R.string.update_virgo_tip);
                DeviceConnectHelper.getInstance().setConnected(false);
                finish();
            }

            @Override
            public void onError(String code, String message) {
                binding.primaryButton.setEnabled(true);
                ToastUtils.showToast(code);
            }
        });
    }
}
