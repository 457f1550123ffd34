package com.sysato.taurus.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.sysato.taurus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resource pipeline: a first-commit view inflates its layout from the linked resources, ids keep their R$id values. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WifiItemViewTest {
    @Test
    public void inflatesItsLayoutAndFindsViewsByFirstCommitIds() {
        WifiItemView view = new WifiItemView(RuntimeEnvironment.getApplication());
        view.setData(false, "home-5g");

        assertEquals(0x7f0a0f86, R.id.tv_wifi_name);
        TextView name = view.findViewById(R.id.tv_wifi_name);
        assertEquals("home-5g", name.getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.view_5G_tag).getVisibility());
    }
}
