package com.sysato.taurus.ui.personal.message.fragment;

import static com.sysato.taurus.ui.personal.AuthOldPhoneNumActivityTest.await;
import static com.sysato.taurus.ui.personal.AuthOldPhoneNumActivityTest.idleASecond;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.entity.MessageSystemReserveInfo;
import com.sysato.taurus.ui.personal.message.MessageCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import unnamed.PrivacyAgreementManager;

/**
 * A notification offering a live class reserves it on the stand-in from its button, which then shows the class as
 * reserved, and writes the class into the calendar through the platform's calendar provider.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class MessageAlertFragmentTest {

    @Test
    public void reservingTheOfferedLiveClassKeepsItAndWritesTheCalendar() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartProgram.seedRoutes(app);
        JsonObject user = StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);

        Activity center = StartProgram.launch("sysato://android?data=" + Uri.encode("sysato://page/message_center"));
        assertTrue(center instanceof MessageCenterActivity);
        find(center.getWindow().getDecorView(), TabLayout.class).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        View system = ((MessageCenterActivity) center).getSupportFragmentManager().findFragmentByTag("1").requireView();
        String reserve = app.getString(R.string.reserve_live_course);
        RecyclerView list = system.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // The live class is the third notification, below the first two.
        list.scrollToPosition(2);
        await(() -> button(system, reserve) != null);

        idleASecond();
        button(system, reserve).performClick();
        String reserved = app.getString(R.string.have_ordered);
        await(() -> button(system, reserved) != null);
        assertFalse(button(system, reserved).isEnabled());
        assertEquals("5001", user.getAsJsonArray("reservedContents").get(0).getAsString());

        assertEquals(1, DeviceCalendar.events.size());
        ContentValues event = DeviceCalendar.events.get(0);
        assertEquals(app.getString(R.string.calendar_event_title, "Full body burn"), event.getAsString(CalendarContract.Events.TITLE));
        assertEquals(1767981600000L, (long) event.getAsLong(CalendarContract.Events.DTSTART));

        // A cancelled reservation takes the class out of the calendar rather than writing it again.
        MessageAlertFragment alerts = (MessageAlertFragment) ((MessageCenterActivity) center).getSupportFragmentManager().findFragmentByTag("1");
        alerts.getViewModel().getMRefreshSystemBtn().setValue(new MessageSystemReserveInfo(false, null, "Full body burn", 1767981600000L));
        idleASecond();
        assertTrue(DeviceCalendar.events.isEmpty());
    }

    /** The device's calendar provider, which Robolectric lacks: one writable calendar, and the events written to it. */
    public static class DeviceCalendar extends ContentProvider {
        static final List<ContentValues> events = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{CalendarContract.Calendars._ID});
            if (uri.getPath().startsWith("/calendars")) {
                cursor.addRow(new Object[]{1L});
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if (uri.getPath().startsWith("/events")) {
                events.add(values);
            }
            return ContentUris.withAppendedId(uri, events.size());
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            int before = events.size();
            events.removeIf(event -> args[0].equals(event.getAsString(CalendarContract.Events.TITLE)));
            return before - events.size();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    /** The button showing this text, or null. */
    private static TextView button(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
