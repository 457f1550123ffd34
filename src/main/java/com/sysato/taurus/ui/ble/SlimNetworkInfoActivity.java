package com.sysato.taurus.ui.ble;

import android.os.Bundle;

import com.sysato.taurus.R;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.BaseViewModel;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SlimNetworkBinding;
import unnamed.StringUtils2;

/**
 * The connected mirror's network: the "get_network_info" answer (ssid, ip, mac, rssiLevel,
 * linkSpeed, frequency, gateway, netmask) arrives as a JSON string under "KeyExtras".
 */
public class SlimNetworkInfoActivity extends BaseActivity<SlimNetworkBinding, BaseViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_slim_network;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        String content = (String) getIntent().getSerializableExtra("KeyExtras");
        if (StringUtils2.isEmpty(content)) {
            finish();
            return;
        }
        try {
            JSONObject info = new JSONObject(content);
            binding.tvSsid.setText(getString(R.string.slim_network_ssid, info.optString("ssid")));
            binding.tvIp.setText(getString(R.string.slim_network_ip, info.optString("ip")));
            binding.tvMac.setText(getString(R.string.wifi_mac_address, info.optString("mac")));
            int level = info.optInt("rssiLevel", 1);
            binding.tvSignal.setText(getString(R.string.slim_network_signal, getString(
                    level >= 3 ? R.string.signal_strong : level == 2 ? R.string.signal_common : R.string.signal_weak)));
            binding.tvLinkSpeed.setText(getString(R.string.slim_network_link_speed, info.optString("linkSpeed")));
            binding.tvFrequency.setText(getString(R.string.slim_network_frequency, info.optString("frequency")));
            binding.tvGateway.setText(getString(R.string.slim_network_gateway, info.optString("gateway")));
            binding.tvNetmask.setText(getString(R.string.slim_network_netmask, info.optString("netmask")));
        } catch (JSONException e) {
            finish();
        }
    }
}
