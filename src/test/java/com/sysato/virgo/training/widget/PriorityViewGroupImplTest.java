package com.sysato.virgo.training.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Views go before the first child of higher priority; a child added again moves to its new place. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PriorityViewGroupImplTest {

    @Test
    public void readdingAChildMovesItToItsPriorityPlace() {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout group = new FrameLayout(app);
        PriorityViewGroupImpl host = new PriorityViewGroupImpl(group);
        View a = new View(app);
        View b = new View(app);
        View c = new View(app);
        host.addView(a, 1, null);
        host.addView(b, 2, null);
        host.addView(c, 3, null);

        // The last child added again with its own priority stays last.
        host.addView(c, 3, null);
        // The first child raised to 2 goes after b and before c.
        host.addView(a, 2, null);

        assertEquals(3, group.getChildCount());
        assertSame(b, group.getChildAt(0));
        assertSame(a, group.getChildAt(1));
        assertSame(c, group.getChildAt(2));
    }
}
