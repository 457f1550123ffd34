/*
 * Offers a button that asks the system to switch Wi-Fi on and, once Wi-Fi reports enabled, shows a
 * progress dialog for 2.5 seconds before replacing itself with BleWifiListFragment, passing on its
 * own arguments unchanged.
 */
package com.sysato.taurus.ui.ble.fragment;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sysato.taurus.R;
import com.sysato.taurus_base.base.BaseLazyFragment;
import com.sysato.taurus_base.utils.ToastUtils;

import unnamed.AppContext;
import com.sysato.taurus.ui.ble.fragment.BleViewModel;
import unnamed.BleWifiOpenBinding;
import unnamed.ObjectUtils;
import unnamed.ThreadUtils3;

public class BleWifiOpenFragment extends BaseLazyFragment<BleWifiOpenBinding, BleViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.ble_content_wifi;
    }

    @Override
    public int initVariableId() {
        return 81;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // The manager comes from the application context and is captured by the click listener, so
        // every click reuses the same instance.
        WifiManager wifiManager = (WifiManager) AppContext.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        binding.btnOpenWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wifiManager.setWifiEnabled(true);
                // Wi-Fi state is read right after the request; if it does not yet report enabled,
                // the user only gets a toast and must tap again.
                if (wifiManager.isWifiEnabled()) {
                    showDialog("");

                    // The 2500 ms delay runs on the UI thread; the activity check skips dismissing
                    // and navigating when the fragment is no longer attached by then.
                    ThreadUtils3.postToUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!ObjectUtils.isNull(getActivity())) {
                                dismissDialog();
                                // bundle is this fragment's own arguments as read in initData,
                                // possibly null, and is forwarded as is.
                                openFragment(new BleWifiListFragment(), bundle);
                            }
                        }
                    }, 2500);

                } else {
                    ToastUtils.showToast(R.string.ble_request_open_wifi);
                }

            }
        });
    }

}
