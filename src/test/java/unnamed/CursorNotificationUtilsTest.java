package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.MatrixCursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A cursor with no notification URIs set gives an empty list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CursorNotificationUtilsTest {

    @Test
    public void aCursorWithoutNotificationUrisGivesAnEmptyList() {
        assertTrue(CursorNotificationUtils.getNotificationUris(new MatrixCursor(new String[] {"a"})).isEmpty());
    }
}
