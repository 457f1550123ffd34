/*
 * Shows two switches whose backgrounds mirror the locally stored AI-control and voice-control
 * flags, and flips each flag through a TaurusRepository request. initData first checks the
 * lab-enabled flag. When that flag is off, an AgreementDialog is shown and this screen finishes
 * when the dialog calls back; the switches are still wired underneath. Each tap reads the current
 * local flag and requests the opposite state. Only onSuccess swaps the drawable and writes the new
 * flag, so a failed request leaves both the view and the stored value as they were.
 */
package com.sysato.taurus.ui.personal;

import android.os.Bundle;
import android.view.View;

import com.sysato.taurus.R;
import com.sysato.taurus.widget.dialog.AgreementDialog;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_common.datasource.entity.SysatoLabSetting;

import unnamed.SysatoLabBinding;
import com.sysato.taurus_base.base.BaseViewModel;
import unnamed.ApiCallback;
import unnamed.UserSettingsStore;
import unnamed.TaurusRepository;

public class SysatoLabActivity extends BaseActivity<SysatoLabBinding, BaseViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_fiturelab;
    }

    @Override
    public int initVariableId() {
        return 85;
    }

    @Override
    public void initData() {
        if (!UserSettingsStore.getInstance().getSysatoLabEnable()) {
            AgreementDialog agreementDialog = new AgreementDialog(this);
            agreementDialog.create();
            agreementDialog.show();

            // The callback is attached after show(). Whenever the dialog invokes it, the whole
            // activity finishes, not just the dialog.
            agreementDialog.setFinishCallBack(new AgreementDialog.DismissCallBack() {
                @Override
                public void dismiss() {
                    finish();
                }
            });
        }
        // The initial background comes from the stored flag, not from the server, so it shows
        // whatever value was last written locally.
        if (UserSettingsStore.getInstance().getEnableAiControl()) {
            binding.A.setBackgroundResource(R.drawable.ic_fitue_lab_open);
        } else {
            binding.A.setBackgroundResource(R.drawable.ic_sysato_lab_off);
        }
        binding.A.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch is picked from the stored flag at tap time: true sends false, false
                // sends true. The flag only changes on success, so a second tap before the reply
                // arrives sends the same value again.
                if (UserSettingsStore.getInstance().getEnableAiControl()) {
                    TaurusRepository.getInstance().switchCVControl(false, new ApiCallback<SysatoLabSetting>() {
                                @Override
                                public void onSuccess(SysatoLabSetting data) {
                                    super.onSuccess(data);
                                    binding.A.setBackgroundResource(R.drawable.ic_sysato_lab_off);
                                    UserSettingsStore.getInstance().setEnableAiControl(false);
                                }
                            }
                    );
                } else {
                    TaurusRepository.getInstance().switchCVControl(true, new ApiCallback<SysatoLabSetting>() {
                                @Override
                                public void onSuccess(SysatoLabSetting data) {
                                    super.onSuccess(data);
                                    binding.A.setBackgroundResource(R.drawable.ic_fitue_lab_open);
                                    UserSettingsStore.getInstance().setEnableAiControl(true);
                                }
                            }
                    );
                }
            }
        });

        //语音
        if (UserSettingsStore.getInstance().getEnableVoiceControl()) {
            binding.B.setBackgroundResource(R.drawable.ic_fitue_lab_open);
        } else {
            binding.B.setBackgroundResource(R.drawable.ic_sysato_lab_off);
        }
        binding.B.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as binding.A: the request carries the opposite of the stored voice
                // flag, and the background and stored value change only in onSuccess.
                if (UserSettingsStore.getInstance().getEnableVoiceControl()) {
                    TaurusRepository.getInstance().switchVoiceControl(false, new ApiCallback<Void>() {
                        @Override
                        public void onSuccess(Void data) {
                            binding.B.setBackgroundResource(R.drawable.ic_sysato_lab_off);
                            UserSettingsStore.getInstance().setVoice(false);
                        }
                    });
                } else {
                    TaurusRepository.getInstance().switchVoiceControl(true, new ApiCallback<Void>() {
                        @Override
                        public void onSuccess(Void data) {
                            super.onSuccess(data);
                            binding.B.setBackgroundResource(R.drawable.ic_fitue_lab_open);
                            UserSettingsStore.getInstance().setVoice(true);
                        }
                    });
                }
            }
        });
    }
}
