package com.sysato.taurus.ui.ble;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysato.taurus.R;
import com.sysato.taurus_common.datasource.entity.VirgoUpdateInfo;

import unnamed.DeviceConnectHelper;
import unnamed.Router;
import unnamed.UpdateDialogBaseBinding;
import unnamed.VirgoUpdateHelper;

/**
 * Prompt for a new mirror firmware, built from the update info the mirror last reported: its
 * version and release notes, a button to the device update screen and, unless the update is
 * forced, a button to put it off. A forced update cannot be put off by the back key either.
 */
@Route(path = "/taurus/VirgoUpdateTipsActivity")
public class VirgoUpdateTipsActivity extends AppCompatActivity {

    private VirgoUpdateInfo updateInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateInfo = DeviceConnectHelper.getInstance().getVirgoUpdateInfo();
        if (updateInfo == null) {
            finish();
            return;
        }
        UpdateDialogBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_virgo_update_dialog);
        // The layout hides the put-off button for a forced update.
        binding.setShowUpdateCheck(true);
        binding.setShowRightClose(true);
        binding.setForceUpdate(updateInfo.forceUpdate);
        binding.titleText.setText(getString(R.string.upgrade_version_tip,
                VirgoUpdateHelper.filterVirgoVersionName(updateInfo.versionName)));
        binding.messageText.setText(updateInfo.releaseLog);
        binding.negativeButton.setText(R.string.update_now);
        binding.negativeButton.setOnClickListener(v -> {
            Router.getInstance().build("/taurus/VirgoDeviceUpdateActivity").navigation(this);
            finish();
        });
        binding.positiveButton.setText(R.string.update_next);
        binding.positiveButton.setOnClickListener(v -> finish());
        binding.closeImage.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        if (updateInfo == null || !updateInfo.forceUpdate) {
            super.onBackPressed();
        }
    }
}
