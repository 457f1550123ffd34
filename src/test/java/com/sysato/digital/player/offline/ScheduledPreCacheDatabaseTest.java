package com.sysato.digital.player.offline;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The pre-cache table keeps one row per business type, id and expected start time, as the entity declares, and
 * removes only the row of the start it is given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScheduledPreCacheDatabaseTest {

    @Test
    public void keepsTheSameCourseAtTwoStartTimes() throws Exception {
        ScheduledPreCacheDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(),
                ScheduledPreCacheDatabase.class).allowMainThreadQueries().build();
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        for (long start : new long[]{1000L, 2000L}) {
            ContentValues row = new ContentValues();
            row.put("bizType", "course");
            row.put("bizId", 7L);
            row.put("expectStartTime", start);
            sql.insert("scheduled_pre_cache", SQLiteDatabase.CONFLICT_ABORT, row);
        }
        try (Cursor rows = sql.query("select expectStartTime from scheduled_pre_cache order by expectStartTime")) {
            assertEquals(2, rows.getCount());
        }
        // Removing the earlier start keeps the later one.
        ScheduledPreCache earlier = new ScheduledPreCache("course", 7L, 1000L, null, null, null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> db.scheduledCourseMediaDao().delete(earlier, done));
        try (Cursor rows = sql.query("select expectStartTime from scheduled_pre_cache")) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals(2000L, rows.getLong(0));
        }
        db.close();
    }
}
