package com.sysato.taurus.ui.ble;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.VirgoUpdateInfo;

import unnamed.Router;
import unnamed.UpdateDialogBaseBinding;
import unnamed.VirgoUpdateHelper;

/**
 * The mirror's forced update, once its package is downloaded: the version and release notes and
 * one button to the device update screen, as VirgoUpdateTipsActivity shows a forced update; it
 * cannot be put off or cancelled.
 */
public class ForceUpdateDialog extends Dialog {
    private final VirgoUpdateInfo updateInfo;

    public ForceUpdateDialog(@NonNull Context context, VirgoUpdateInfo updateInfo) {
        super(context);
        this.updateInfo = updateInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        UpdateDialogBaseBinding binding = UpdateDialogBaseBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        binding.setShowUpdateCheck(true);
        binding.setShowRightClose(false);
        binding.setForceUpdate(true);
        binding.titleText.setText(getContext().getString(R.string.upgrade_version_tip,
                VirgoUpdateHelper.filterVirgoVersionName(updateInfo.versionName)));
        binding.messageText.setText(updateInfo.releaseLog);
        binding.negativeButton.setText(R.string.update_now);
        binding.negativeButton.setOnClickListener(v -> {
            Router.getInstance().build("/taurus/VirgoDeviceUpdateActivity").navigation(getContext());
            dismiss();
        });
    }
}
