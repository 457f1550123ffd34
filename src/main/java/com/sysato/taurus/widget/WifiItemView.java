/*
 * Shows one Wi-Fi network as a name with an optional 5G tag. Each constructor inflates the same
 * row layout and finds its two child views. setData then fills in the name and shows or hides the
 * tag.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.taurus.R;

/**
 * Wifi 配置 item View
 */
public class WifiItemView extends RelativeLayout {
    private View mView5GTag;
    private TextView mTvWifiName;

    public WifiItemView(Context context) {
        super(context);
        init(context);
    }

    public WifiItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WifiItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_wifi, this, true);
        mView5GTag = findViewById(R.id.view_5G_tag);
        mTvWifiName = findViewById(R.id.tv_wifi_name);
    }

    public void setData(boolean is5g, String wifiName) {
        mTvWifiName.setText(wifiName);
        // GONE rather than INVISIBLE, so a hidden tag takes no space in the row.
        mView5GTag.setVisibility(is5g ? View.VISIBLE : View.GONE);
    }
}
