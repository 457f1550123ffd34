/*
 * Bottom sheet dialog built on BaseBottomSheetDialog hooks: it shows the dialog_reconnect_tip
 * layout, is cancelable and touch-cancelable, and is sized to the screen height minus 60 dp.
 * initData pads the content above any navigation bar, sets the title, wires the close button, and
 * reveals a warning naming the last connected device when the last remembered Wi-Fi differs from
 * the current network.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.sysato.taurus.widget.SafeClickListener;

public class ReconnectTipDialog extends BaseBottomSheetDialog<DialogReconnectTipBinding> {
    /**
     * initData casts this to Activity, so the dialog must be built with an Activity context.
     */
    private Context context;

    public ReconnectTipDialog(@NonNull Context context) {
        super(context, R.style.BottomSheetDialogTheme);
        this.context = context;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_reconnect_tip;
    }

    @Override
    public boolean cancelable() {
        return true;
    }

    @Override
    public boolean touchCancel() {
        return true;
    }

    @Override
    public int getHeight() {
        return DensityUtils.getScreenHeight(context) - DensityUtils.dp2px(context, 60);
    }

    @Override
    public void initData() {
        if (NavigationBarUtils.checkHasNavigationBar((Activity) context)) {
            setMNavigationBarHeight(NavigationBarUtils.getNavigationBarHeight((Activity) context));
            // Adds the bar height to the existing bottom padding, while left, top and right
            // padding become 0.
            int bottomMargin = binding.contentLayout.getPaddingBottom();
            binding.contentLayout.setPadding(0, 0, 0, bottomMargin + getMNavigationBarHeight());
        }
        binding.titleBar.getMTitleView().setText(R.string.reconnect_device_tip_title);
        String deviceName = BleDeviceUtils.getLastConnectedDeviceName();
        String wifiName = WifiUtils.getLastConnectedWiFiSSID();
        // the current SSID is reported wrapped in quotes
        if (!TextUtils.isEmpty(deviceName)
                && !TextUtils.isEmpty(wifiName)
                && !wifiName.equals(WifiUtils.getNowWifiInfo().getSSID().replaceAll("\"", ""))) {
            // The tip is only ever set to VISIBLE here, when both names are known and the SSIDs
            // differ.
            binding.tipText.setVisibility(View.VISIBLE);
            // deviceName fills the format placeholder of the localized message.
            binding.tipText.setText(String.format(getContext().getString(R.string.reconnect_device_wifi_not_match), deviceName));
        }
        binding.titleBar.getMCloseBtn().setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // The close button only dismisses; nothing else runs on close.
                dismissCurrentDialog();
            }
        });
    }
}
