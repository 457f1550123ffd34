/*
 * Implements the ScheduledPreCache DAO with suspend-style methods that each take a Continuation
 * and return Object through CoroutinesRoom.execute. Inserts, deletes and updates run in a Room
 * transaction through a prebuilt adapter whose bind method maps entity fields to statement
 * parameters. Reads build a pooled RoomSQLiteQuery, run it with a CancellationSignal, and map each
 * cursor row back to a ScheduledPreCache. The videos list is stored as one JSON string column,
 * converted in both directions by the shared JsonConverter. Nullable String and Long fields are
 * written as SQL NULL.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sysato.digital.player.offline.ScheduledPreCache;
import com.sysato.digital.player.offline.Video;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-style data access object for the scheduled_pre_cache table. Rows are keyed by bizType,
 * bizId and expectStartTime, which form the WHERE clause of every delete and update; the
 * single-row query matches bizType and bizId only.
 */
public final class ScheduledPreCacheDaoImpl implements ScheduledPreCacheDao {
  /**
   * All adapters and queries run against this database, which is supplied once and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * One converter instance, shared by the insert and update adapters and by both queries, turns
   * the videos list into a JSON array string and back.
   */
  private final JsonConverter converter = new JsonConverter();

  /**
   * Built in the constructor; it holds the INSERT statement and binds all six columns.
   */
  private final EntityInsertionAdapter<ScheduledPreCache> __insertionAdapterOfScheduledPreCache;

  private final EntityDeletionOrUpdateAdapter<ScheduledPreCache> __deletionAdapterOfScheduledPreCache;

  private final EntityDeletionOrUpdateAdapter<ScheduledPreCache> __updateAdapterOfScheduledPreCache;

  /**
   * Creates the three write adapters against __db. Their bind methods read converter, which is
   * already set because field initializers run before the constructor body.
   */
  public ScheduledPreCacheDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScheduledPreCache = new EntityInsertionAdapter<ScheduledPreCache>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate key, fail the statement with
        // an exception instead of replacing the existing row.
        return "INSERT OR ABORT INTO `scheduled_pre_cache` (`bizType`,`bizId`,`expectStartTime`,`videos`,`insertTimeMs`,`finishTimeMs`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ScheduledPreCache value) {
        // Parameter positions follow the column list: 1 bizType, 2 bizId, 3 expectStartTime, 4
        // videos, 5 insertTimeMs, 6 finishTimeMs. Null strings need bindNull because bindString
        // does not accept null.
        if (value.getBizType() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getBizType());
        }
        // bizId and expectStartTime are primitive longs, so they are bound without a null check.
        statement.bindLong(2, value.getBizId());
        statement.bindLong(3, value.getExpectStartTime());
        // A null JSON result from the converter is stored as NULL rather than as text.
        final String _tmp = converter.toJsonArray(value.getVideos());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        // insertTimeMs and finishTimeMs are nullable Long, so an unset time is written as NULL,
        // not 0.
        if (value.getInsertTimeMs() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getInsertTimeMs());
        }
        if (value.getFinishTimeMs() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getFinishTimeMs());
        }
      }
    };
    // Only bizType, bizId and expectStartTime are bound here. Every other field of the passed
    // object is ignored when choosing which row to delete.
    this.__deletionAdapterOfScheduledPreCache = new EntityDeletionOrUpdateAdapter<ScheduledPreCache>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `scheduled_pre_cache` WHERE `bizType` = ? AND `bizId` = ? AND `expectStartTime` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ScheduledPreCache value) {
        // A null bizType binds NULL, and because bizType = NULL is never true in SQL, no row is
        // deleted in that case.
        if (value.getBizType() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getBizType());
        }
        statement.bindLong(2, value.getBizId());
        statement.bindLong(3, value.getExpectStartTime());
      }
    };
    // Binds 1 to 6 are the new values, and binds 7 to 9 repeat bizType, bizId and expectStartTime
    // for the WHERE clause. The key therefore comes from the same object, and an update cannot move
    // a row to a different key.
    this.__updateAdapterOfScheduledPreCache = new EntityDeletionOrUpdateAdapter<ScheduledPreCache>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT fails the statement on a constraint conflict instead of resolving it.
        return "UPDATE OR ABORT `scheduled_pre_cache` SET `bizType` = ?,`bizId` = ?,`expectStartTime` = ?,`videos` = ?,`insertTimeMs` = ?,`finishTimeMs` = ? WHERE `bizType` = ? AND `bizId` = ? AND `expectStartTime` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ScheduledPreCache value) {
        if (value.getBizType() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getBizType());
        }
        statement.bindLong(2, value.getBizId());
        statement.bindLong(3, value.getExpectStartTime());
        final String _tmp = converter.toJsonArray(value.getVideos());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        if (value.getInsertTimeMs() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getInsertTimeMs());
        }
        if (value.getFinishTimeMs() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getFinishTimeMs());
        }
        // A null bizType here makes the WHERE clause match nothing, so the update changes no row.
        if (value.getBizType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getBizType());
        }
        statement.bindLong(8, value.getBizId());
        statement.bindLong(9, value.getExpectStartTime());
      }
    };
  }

  @Override
  public Object insert(final ScheduledPreCache scheduledPreCache,
      Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the callable on its transaction dispatcher. As with any
    // suspend function called from Java, the call returns either the result or a suspension
    // marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached. If the insert throws, for example on an aborted conflict, the transaction rolls
        // back and the exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfScheduledPreCache.insert(scheduledPreCache);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final ScheduledPreCache scheduledPreCache,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle deletes the row that matches the three key columns; when none matches, nothing
          // changes and no error is raised.
          __deletionAdapterOfScheduledPreCache.handle(scheduledPreCache);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final ScheduledPreCache scheduledPreCache,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // When no row has this key, nothing changes and no error is raised, so update cannot
          // stand in for insert.
          __updateAdapterOfScheduledPreCache.handle(scheduledPreCache);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object query(final String bizType, final long bizId,
      Continuation<? super ScheduledPreCache> $completion) {
    // Only bizType and bizId are matched, so several rows that differ in expectStartTime can
    // qualify; with no ORDER BY, which one comes first is not fixed.
    final String _sql = "select * from scheduled_pre_cache where bizType = ? and bizId = ?";
    // The pooled statement is released in the finally block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null bizType binds NULL, which bizType = ? never matches, so the query then returns null.
    if (bizType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bizType);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, bizId);
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ScheduledPreCache>() {
      @Override
      public ScheduledPreCache call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before any row is read; a missing column
          // throws instead of reading the wrong field.
          final int _cursorIndexOfBizType = CursorUtil.getColumnIndexOrThrow(_cursor, "bizType");
          final int _cursorIndexOfBizId = CursorUtil.getColumnIndexOrThrow(_cursor, "bizId");
          final int _cursorIndexOfExpectStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expectStartTime");
          final int _cursorIndexOfVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "videos");
          final int _cursorIndexOfInsertTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTimeMs");
          final int _cursorIndexOfFinishTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "finishTimeMs");
          final ScheduledPreCache _result;
          // Only the first row is read, and any further matches are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpBizType;
            if (_cursor.isNull(_cursorIndexOfBizType)) {
              _tmpBizType = null;
            } else {
              _tmpBizType = _cursor.getString(_cursorIndexOfBizType);
            }
            final long _tmpBizId;
            _tmpBizId = _cursor.getLong(_cursorIndexOfBizId);
            final long _tmpExpectStartTime;
            _tmpExpectStartTime = _cursor.getLong(_cursorIndexOfExpectStartTime);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfVideos)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfVideos);
            }
            final List<Video> _tmpVideos;
            // The raw videos text, which may be null, goes to the converter to rebuild the list.
            _tmpVideos = converter.fromJsonArray(_tmp);
            final Long _tmpInsertTimeMs;
            if (_cursor.isNull(_cursorIndexOfInsertTimeMs)) {
              _tmpInsertTimeMs = null;
            } else {
              _tmpInsertTimeMs = _cursor.getLong(_cursorIndexOfInsertTimeMs);
            }
            final Long _tmpFinishTimeMs;
            if (_cursor.isNull(_cursorIndexOfFinishTimeMs)) {
              _tmpFinishTimeMs = null;
            } else {
              _tmpFinishTimeMs = _cursor.getLong(_cursorIndexOfFinishTimeMs);
            }
            // Arguments are passed in column order: bizType, bizId, expectStartTime, videos,
            // insertTimeMs, finishTimeMs.
            _result = new ScheduledPreCache(_tmpBizType,_tmpBizId,_tmpExpectStartTime,_tmpVideos,_tmpInsertTimeMs,_tmpFinishTimeMs);
          } else {
            // No matching row gives null, so callers must handle a missing entry.
            _result = null;
          }
          return _result;
        } finally {
          // Runs on both success and failure, so the cursor is closed and the statement returned
          // to the pool even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object queryAll(Continuation<? super List<ScheduledPreCache>> $completion) {
    // There is no ORDER BY, so the list follows whatever order SQLite returns.
    final String _sql = "select * from scheduled_pre_cache";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ScheduledPreCache>>() {
      @Override
      public List<ScheduledPreCache> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBizType = CursorUtil.getColumnIndexOrThrow(_cursor, "bizType");
          final int _cursorIndexOfBizId = CursorUtil.getColumnIndexOrThrow(_cursor, "bizId");
          final int _cursorIndexOfExpectStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expectStartTime");
          final int _cursorIndexOfVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "videos");
          final int _cursorIndexOfInsertTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTimeMs");
          final int _cursorIndexOfFinishTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "finishTimeMs");
          // Presized from the cursor's row count to avoid regrowth while items are added.
          final List<ScheduledPreCache> _result = new ArrayList<ScheduledPreCache>(_cursor.getCount());
          // moveToNext starts before the first row, so every row is visited; an empty table yields
          // an empty list, never null.
          while (_cursor.moveToNext()) {
            final ScheduledPreCache _item;
            final String _tmpBizType;
            if (_cursor.isNull(_cursorIndexOfBizType)) {
              _tmpBizType = null;
            } else {
              _tmpBizType = _cursor.getString(_cursorIndexOfBizType);
            }
            final long _tmpBizId;
            _tmpBizId = _cursor.getLong(_cursorIndexOfBizId);
            final long _tmpExpectStartTime;
            _tmpExpectStartTime = _cursor.getLong(_cursorIndexOfExpectStartTime);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfVideos)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfVideos);
            }
            final List<Video> _tmpVideos;
            _tmpVideos = converter.fromJsonArray(_tmp);
            final Long _tmpInsertTimeMs;
            if (_cursor.isNull(_cursorIndexOfInsertTimeMs)) {
              _tmpInsertTimeMs = null;
            } else {
              _tmpInsertTimeMs = _cursor.getLong(_cursorIndexOfInsertTimeMs);
            }
            final Long _tmpFinishTimeMs;
            if (_cursor.isNull(_cursorIndexOfFinishTimeMs)) {
              _tmpFinishTimeMs = null;
            } else {
              _tmpFinishTimeMs = _cursor.getLong(_cursorIndexOfFinishTimeMs);
            }
            _item = new ScheduledPreCache(_tmpBizType,_tmpBizId,_tmpExpectStartTime,_tmpVideos,_tmpInsertTimeMs,_tmpFinishTimeMs);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list because the JSON conversion is done by the converter field that this
   * class creates itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
