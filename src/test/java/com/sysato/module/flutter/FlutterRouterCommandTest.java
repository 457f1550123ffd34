package com.sysato.module.flutter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sysato.module.flutter.activity.FlutterContainerActivity;
import com.sysato.module.flutter.activity.TransparentFlutterContainerActivity;
import com.sysato.module.flutter.router.parser.FlutterRouterCommandParser;
import com.sysato.urlcommand.command.UrlCommand.CommandStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** sysato://flutter/ROUTE?k=v : the flutter parser's command opens the route in a Flutter container. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlutterRouterCommandTest {

    @Test
    public void opensRouteInContainer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertEquals(CommandStatus.Success,
                FlutterRouterCommandParser.INSTANCE.parse("medal_wall?userId=7").execute(activity));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(FlutterContainerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("medal_wall", opened.getStringExtra("url"));
        assertEquals("7", opened.getStringExtra("userId"));

        FlutterRouterCommandParser.INSTANCE.parse("schedule_add_dialog?transparent_bg=true").execute(activity);
        assertEquals(TransparentFlutterContainerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
