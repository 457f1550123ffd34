package com.sysato.urlcommand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sysato.urlcommand.command.UrlCommand.CommandStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.NamedValue;
import unnamed.PageRedirectHandler;
import unnamed.RouterInitializer;

/** sysato://<action>/<path>?k=v&_rc=&_if= : the dispatcher picks the action's parser, the page parser opens the table's page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommandDispatcherTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void page(String name, PageRedirectHandler handler) {
        Map<String, NamedValue> table = new HashMap<>();
        table.put(name, new NamedValue(Activity.class.getName(), handler));
        RouterInitializer.initWithParam(table);
    }

    @Test
    public void pageCommandOpensTheTablePageWithParamsRequestCodeAndFlags() {
        page("user_profile", null);

        CommandStatus status = CommandDispatcher.INSTANCE.dispatch(activity,
                "sysato://page/user_profile?id=3&_rc=7&_if=" + Intent.FLAG_ACTIVITY_CLEAR_TOP);

        assertSame(CommandStatus.Success, status);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        assertEquals(Activity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("3", started.intent.getStringExtra("id"));
        assertNull(started.intent.getStringExtra("_rc"));
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void badRequestCodeStartsWithoutResult() {
        page("user_profile", null);

        assertSame(CommandStatus.Success,
                CommandDispatcher.INSTANCE.dispatch(activity, "sysato://page/user_profile?_rc=x"));

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(-1, started.requestCode);
        assertEquals(Activity.class.getName(), started.intent.getComponent().getClassName());
    }

    @Test
    public void redirectHandlerThatDeclinesGetsTheIntentInsteadOfAPage() {
        Intent[] redirected = new Intent[1];
        page("start_pay", new PageRedirectHandler() {
            @Override
            public boolean openPage() {
                return false;
            }

            @Override
            public void redirect(Intent intent) {
                redirected[0] = intent;
            }
        });

        CommandDispatcher.INSTANCE.dispatch(activity, "sysato://page/start_pay?itemCode=a1");

        assertEquals("a1", redirected[0].getStringExtra("itemCode"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void otherSchemesUnknownActionsAndUnknownPagesFail() {
        RouterInitializer.initWithParam(new HashMap<>());

        assertSame(CommandStatus.Failure, CommandDispatcher.INSTANCE.dispatch(activity, "https://page/user_profile"));
        assertSame(CommandStatus.Failure, CommandDispatcher.INSTANCE.dispatch(activity, "sysato://nothing/user_profile"));
        assertSame(CommandStatus.Failure, CommandDispatcher.INSTANCE.dispatch(activity, "sysato://page/no_such_page"));
        assertSame(CommandStatus.Failure, CommandDispatcher.INSTANCE.dispatch(activity, null));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
