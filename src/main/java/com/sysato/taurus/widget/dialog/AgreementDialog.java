/*
 * Shows a centred agreement dialog that cannot be cancelled, with its body loaded into a DWebView
 * from the common config key laboratory.agreement.html. Agreeing sends one field update,
 * mainsControl = true, through CommonRepository. On success the lab flag is stored in
 * UserSettingsStore and the dialog closes. On error the dialog closes and the finish callback
 * runs. Declining closes the dialog and runs the finish callback. setFinishCallBack must be called
 * before either button can be tapped, because both of those paths call it directly.
 */
package com.sysato.taurus.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sysato.taurus.R;
import com.sysato.taurus_common.datasource.CommonRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ApiCallback;
import unnamed.CommonConfigManager;
import unnamed.DensityUtils;
import unnamed.UserSettingsStore;
import com.sysato.taurus_common.utils.WebViewHelper;

import wendu.dsbridge.DWebView;

public class AgreementDialog extends Dialog implements View.OnClickListener {

    private final Context mContext;
    /**
     * Runs after a decline or a failed update. It is not run after a successful agree.
     */
    private DismissCallBack mFinishCallBack;

    public AgreementDialog(Context context) {
        super(context, R.style.customDialogStyle);
        this.mContext = context;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tvAgree) {
            // The update takes a list of field/value maps. Here the list holds a single entry.
            ArrayList<Map<String, Object>> list = new ArrayList<>();
            Map<String, Object> param = new HashMap<>();
            param.put("field", "mainsControl");
            param.put("value", true);
            list.add(param);
            CommonRepository.INSTANCE.updateTrainInfo(list, new ApiCallback<Void>() {
                @Override
                public void onError(String code, String msg) {
                    super.onError(code, msg);
                    // On failure the setting is not stored locally, and the caller is told through
                    // the finish callback, just as on a decline.
                    AgreementDialog.this.dismiss();
                    mFinishCallBack.dismiss();
                }

                @Override
                public void onSuccess(Void result) {
                    UserSettingsStore.getInstance().setSysatoLabEnable(true);
                    AgreementDialog.this.dismiss();
                }
            });
        } else if (i == R.id.tvDisAgree) {
            dismiss();
            mFinishCallBack.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is the screen width minus 68dp converted to pixels, which leaves a margin on
        // both sides of the centred dialog.
        params.width = DensityUtils.getScreenSize(mContext).x - DensityUtils.dp2px(mContext, 68);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        setContentView(R.layout.dialog_laboratory_agreement);
        // Outside touches and the back key are both ignored, so only the two buttons can close the
        // dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        TextView tvAgree = findViewById(R.id.tvAgree);
        TextView tvDisAgree = findViewById(R.id.tvDisAgree);
        tvAgree.setOnClickListener(this);
        tvDisAgree.setOnClickListener(this);
        DWebView webView = findViewById(R.id.webView);
        // The page content comes from the common config value, not from a bundled resource.
        WebViewHelper.loadH5Base64(CommonConfigManager.getInstance().getCommonConfigValue(
                "laboratory.agreement.html"
        ), webView);
    }

    public void setFinishCallBack(DismissCallBack finishCallBack) {
        this.mFinishCallBack = finishCallBack;
    }

    public interface DismissCallBack {
        void dismiss();
    }
}
