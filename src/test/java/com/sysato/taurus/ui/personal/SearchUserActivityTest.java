package com.sysato.taurus.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.sysato.taurus.R;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** User search: its page binds through the mapper, typing shows the clear button and clearing empties the box and hides it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchUserActivityTest {
    @Test
    public void typingShowsTheClearButtonWhichEmptiesTheSearchBox() {
        MMKV.initialize(RuntimeEnvironment.getApplication(), MMKVLogLevel.LevelError);
        SearchUserActivity activity = Robolectric.buildActivity(SearchUserActivity.class).setup().get();
        EditText search = activity.findViewById(R.id._id_7f0a030d);
        View clear = activity.findViewById(R.id._id_7f0a0505);

        search.setText("ann");
        assertEquals(View.VISIBLE, clear.getVisibility());

        // The clear button ignores clicks within a second of the last one (the clock starts near zero).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        clear.performClick();
        assertEquals("", search.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
    }
}
