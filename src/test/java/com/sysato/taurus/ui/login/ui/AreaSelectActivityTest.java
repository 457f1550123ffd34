package com.sysato.taurus.ui.login.ui;

import static com.sysato.taurus.ui.login.ui.LoginActivityTest.await;
import static com.sysato.taurus.ui.login.ui.LoginActivityTest.find;
import static com.sysato.taurus.ui.login.ui.LoginActivityTest.findText;
import static com.sysato.taurus.ui.login.ui.LoginActivityTest.openLogin;
import static com.sysato.taurus.ui.login.ui.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.StartProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/** The login screen's area code is picked from the server's list of calling codes. */
@RunWith(RobolectricTestRunner.class)
public class AreaSelectActivityTest {

    @Test
    public void areaCodeIsChosenFromTheServersList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInServer.start();
        LoginActivity login = openLogin();

        tap(login.getBinding().backLayout);
        Intent next = StartProgram.awaitNextStartedActivity(app);
        assertEquals(AreaSelectActivity.class.getName(), next.getComponent().getClassName());
        AreaSelectActivity areas = Robolectric.buildActivity(AreaSelectActivity.class, next).setup().get();
        RecyclerView list = find(areas.getWindow().getDecorView(), RecyclerView.class);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View hongKong = findText(list, "Hong Kong");
        ((View) hongKong.getParent()).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(areas.isFinishing());
        assertEquals("852", login.getBinding().titleText.getText().toString());
    }
}
