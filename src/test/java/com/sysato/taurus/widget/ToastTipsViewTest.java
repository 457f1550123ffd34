package com.sysato.taurus.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sysato.taurus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppContext;

/** The app-wide tip toast: one toast whose text and icon follow the latest message; empty messages show nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToastTipsViewTest {
    @Test
    public void latestMessageReplacesTextAndIconOfTheOneToast() {
        AppContext.init(RuntimeEnvironment.getApplication());
        ToastTipsView.showToastError("");
        assertNull(ShadowToast.getLatestToast());

        ToastTipsView.showToastError("Upload failed");
        Toast toast = ShadowToast.getLatestToast();
        View view = toast.getView();
        assertEquals("Upload failed", ((TextView) view.findViewById(R.id.tv_msg)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.img_icon).getVisibility());

        ToastTipsView.showToastProgress("Saving");
        assertEquals(toast, ShadowToast.getLatestToast());
        assertEquals("Saving", ((TextView) view.findViewById(R.id.tv_msg)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.img_icon).getVisibility());
    }
}
