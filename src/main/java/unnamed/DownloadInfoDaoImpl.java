/*
 * Stores and reads DownloadInfo records in the download_info SQLite table through Room, filling in
 * the abstract queries and writes that TaskDao declares. The constructor builds three statement
 * adapters on the one RoomDatabase: insert binds all 23 columns, update binds the same 23 plus the
 * id for its WHERE, and delete binds the id alone. Each read method borrows a pooled
 * RoomSQLiteQuery, binds its arguments, runs it with DBUtil.query, looks up column indexes by name
 * and rebuilds one DownloadInfo per row through its 23-argument constructor, then closes the
 * cursor and releases the query in a finally block. Each write method wraps a single adapter call
 * in a transaction that is marked successful only after that call returns, so an exception rolls
 * the change back. Every query and write method first asserts that it is not running inside a
 * suspending Room transaction.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Concrete TaskDao tied to one RoomDatabase; the adapters are final and built once per instance,
 * so one instance serves any number of calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadInfoDaoImpl extends TaskDao {
  // Database that every adapter and query runs against; the write methods open and close their
  // transactions on it around the adapter work.
  private final RoomDatabase __db;

  // Runs the INSERT OR REPLACE statement defined below and is shared by both insert overloads.
  private final EntityInsertionAdapter<DownloadInfo> __insertionAdapterOfDownloadInfo2;

  // Deletes by id only, so every other field of the DownloadInfo passed in is ignored.
  private final EntityDeletionOrUpdateAdapter<DownloadInfo> __deletionAdapterOfDownloadInfo2;

  // Rewrites every column of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<DownloadInfo> __updateAdapterOfDownloadInfo2;

  // Each adapter gets the same database so its statement is prepared against it; createQuery
  // supplies the SQL, and bind fills the placeholders in the order they appear in that SQL.
  public DownloadInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadInfo2 = new EntityInsertionAdapter<DownloadInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a key or unique constraint is removed and this
        // one written in its place, so inserting an entity whose id already exists overwrites that
        // row instead of failing. nullif(?, 0) turns an id of 0 into NULL: binding id 0 writes
        // NULL to the id column and leaves the value to SQLite's rules for that column, while
        // binding id 42 writes 42.
        return "INSERT OR REPLACE INTO `download_info` (`uri`,`id`,`tag`,`extra`,`real_uri`,`md5`,`size`,`file_path`,`progress`,`step_id`,`task_id`,`state_id`,`error_id`,`error_msg`,`file_from_id`,`create_time`,`complete_time`,`cost_time`,`pkg_name`,`app_key`,`version_name`,`version_code`,`pkg_type`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadInfo value) {
        // Nullable String fields are checked first and written as SQL NULL, since Android's
        // bindString does not accept null.
        if (value.getUri() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUri());
        }
        // This value passes through nullif in the SQL, so 0 here becomes NULL in the row.
        stmt.bindLong(2, value.getId());
        if (value.getTag() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTag());
        }
        if (value.getExtra() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExtra());
        }
        if (value.getRealUri() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRealUri());
        }
        if (value.getMd5() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMd5());
        }
        // Primitive fields such as size are bound directly with no null branch because they always
        // carry a value.
        stmt.bindLong(7, value.getSize());
        if (value.getFilePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFilePath());
        }
        stmt.bindLong(9, value.getProgress());
        stmt.bindLong(10, value.getStepId());
        stmt.bindLong(11, value.getTaskId());
        stmt.bindLong(12, value.getStateId());
        stmt.bindLong(13, value.getErrorId());
        if (value.getErrorMsg() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getErrorMsg());
        }
        stmt.bindLong(15, value.getFileFromId());
        stmt.bindLong(16, value.getCreateTime());
        stmt.bindLong(17, value.getCompleteTime());
        stmt.bindLong(18, value.getCostTime());
        if (value.getPackageName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPackageName());
        }
        if (value.getAppKey() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAppKey());
        }
        if (value.getVersionName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getVersionName());
        }
        stmt.bindLong(22, value.getVersionCode());
        if (value.getPkgType() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPkgType());
        }
      }
    };
    // Delete adapter whose only input is the entity's id.
    this.__deletionAdapterOfDownloadInfo2 = new EntityDeletionOrUpdateAdapter<DownloadInfo>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone; a DownloadInfo whose id matches no row deletes nothing and adds 0
        // to the count that delete returns.
        return "DELETE FROM `download_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadInfo value) {
        // Single placeholder; unlike the insert, no nullif is applied, so the id is matched
        // exactly as bound.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter that writes the full entity back over its stored row.
    this.__updateAdapterOfDownloadInfo2 = new EntityDeletionOrUpdateAdapter<DownloadInfo>(__db) {
      @Override
      public String createQuery() {
        // SET lists every column including id, and WHERE uses the id again, so the row keeps its
        // key while all other columns take the entity's values. OR REPLACE means that if the new
        // values clash with a unique constraint on another row, that other row is deleted instead
        // of the update aborting.
        return "UPDATE OR REPLACE `download_info` SET `uri` = ?,`id` = ?,`tag` = ?,`extra` = ?,`real_uri` = ?,`md5` = ?,`size` = ?,`file_path` = ?,`progress` = ?,`step_id` = ?,`task_id` = ?,`state_id` = ?,`error_id` = ?,`error_msg` = ?,`file_from_id` = ?,`create_time` = ?,`complete_time` = ?,`cost_time` = ?,`pkg_name` = ?,`app_key` = ?,`version_name` = ?,`version_code` = ?,`pkg_type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadInfo value) {
        if (value.getUri() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUri());
        }
        // Bound to SET id; an entity still holding id 0 finds a row only if one is stored under 0,
        // so it normally updates nothing.
        stmt.bindLong(2, value.getId());
        if (value.getTag() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTag());
        }
        if (value.getExtra() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExtra());
        }
        if (value.getRealUri() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRealUri());
        }
        if (value.getMd5() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMd5());
        }
        stmt.bindLong(7, value.getSize());
        if (value.getFilePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFilePath());
        }
        stmt.bindLong(9, value.getProgress());
        stmt.bindLong(10, value.getStepId());
        stmt.bindLong(11, value.getTaskId());
        stmt.bindLong(12, value.getStateId());
        stmt.bindLong(13, value.getErrorId());
        if (value.getErrorMsg() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getErrorMsg());
        }
        stmt.bindLong(15, value.getFileFromId());
        stmt.bindLong(16, value.getCreateTime());
        stmt.bindLong(17, value.getCompleteTime());
        stmt.bindLong(18, value.getCostTime());
        if (value.getPackageName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPackageName());
        }
        if (value.getAppKey() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAppKey());
        }
        if (value.getVersionName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getVersionName());
        }
        stmt.bindLong(22, value.getVersionCode());
        if (value.getPkgType() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPkgType());
        }
        // The WHERE placeholder takes the same id as placeholder 2, so the SET never moves the row
        // to another key.
        stmt.bindLong(24, value.getId());
      }
    };
  }

  // Every DownloadInfo field is bound and read as a plain long or text value, so no type
  // converters are listed and the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Returns every row of download_info in whatever order SQLite yields, since the SQL has no ORDER
  // BY; an empty table gives an empty list, never null.
  @Override
  public List<DownloadInfo> queryAll() {
    // Columns are named and aliased explicitly, and each alias equals the name looked up below.
    final String _sql = "select `download_info`.`uri` AS `uri`, `download_info`.`id` AS `id`, `download_info`.`tag` AS `tag`, `download_info`.`extra` AS `extra`, `download_info`.`real_uri` AS `real_uri`, `download_info`.`md5` AS `md5`, `download_info`.`size` AS `size`, `download_info`.`file_path` AS `file_path`, `download_info`.`progress` AS `progress`, `download_info`.`step_id` AS `step_id`, `download_info`.`task_id` AS `task_id`, `download_info`.`state_id` AS `state_id`, `download_info`.`error_id` AS `error_id`, `download_info`.`error_msg` AS `error_msg`, `download_info`.`file_from_id` AS `file_from_id`, `download_info`.`create_time` AS `create_time`, `download_info`.`complete_time` AS `complete_time`, `download_info`.`cost_time` AS `cost_time`, `download_info`.`pkg_name` AS `pkg_name`, `download_info`.`app_key` AS `app_key`, `download_info`.`version_name` AS `version_name`, `download_info`.`version_code` AS `version_code`, `download_info`.`pkg_type` AS `pkg_type` from download_info";
    // Borrows a query object from Room's shared pool with room for 0 arguments; it has to go back
    // to the pool after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if called from inside a suspending Room transaction, because this method blocks the
    // current thread.
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned instead of a copied in-memory one, and null means no
    // cancellation signal; the cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once per query by name, not once per row; getColumnIndexOrThrow
      // throws IllegalArgumentException when a name is absent from the result, before any row is
      // read.
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfRealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "real_uri");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "step_id");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
      final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
      final int _cursorIndexOfErrorId = CursorUtil.getColumnIndexOrThrow(_cursor, "error_id");
      final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "error_msg");
      final int _cursorIndexOfFileFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_from_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "complete_time");
      final int _cursorIndexOfCostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cost_time");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg_name");
      final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "app_key");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "version_name");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
      final int _cursorIndexOfPkgType = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg_type");
      // The initial capacity is the row count, so the list never grows while it fills; a count of
      // 0 gives an empty list.
      final List<DownloadInfo> _result = new ArrayList<DownloadInfo>(_cursor.getCount());
      // The cursor starts before the first row and moveToNext returns false after the last, so
      // each row is visited exactly once.
      while(_cursor.moveToNext()) {
        final DownloadInfo _item;
        final String _tmpUri;
        // Text columns are checked with isNull first so SQL NULL becomes Java null before the
        // constructor sees it.
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        final long _tmpId;
        // Numeric columns are read with no null check; Android's SQLite cursor returns 0 for NULL,
        // so a NULL id, size or time arrives as 0.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        final String _tmpRealUri;
        if (_cursor.isNull(_cursorIndexOfRealUri)) {
          _tmpRealUri = null;
        } else {
          _tmpRealUri = _cursor.getString(_cursorIndexOfRealUri);
        }
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final long _tmpProgress;
        _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
        final int _tmpStepId;
        // step_id, task_id, state_id, error_id, file_from_id and version_code are read with getInt
        // to match the int parameters the constructor receives.
        _tmpStepId = _cursor.getInt(_cursorIndexOfStepId);
        final int _tmpTaskId;
        _tmpTaskId = _cursor.getInt(_cursorIndexOfTaskId);
        final int _tmpStateId;
        _tmpStateId = _cursor.getInt(_cursorIndexOfStateId);
        final int _tmpErrorId;
        _tmpErrorId = _cursor.getInt(_cursorIndexOfErrorId);
        final String _tmpErrorMsg;
        if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
          _tmpErrorMsg = null;
        } else {
          _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
        }
        final int _tmpFileFromId;
        _tmpFileFromId = _cursor.getInt(_cursorIndexOfFileFromId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpCompleteTime;
        _tmpCompleteTime = _cursor.getLong(_cursorIndexOfCompleteTime);
        final long _tmpCostTime;
        _tmpCostTime = _cursor.getLong(_cursorIndexOfCostTime);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final String _tmpAppKey;
        if (_cursor.isNull(_cursorIndexOfAppKey)) {
          _tmpAppKey = null;
        } else {
          _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
        }
        final String _tmpVersionName;
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _tmpVersionName = null;
        } else {
          _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        final String _tmpPkgType;
        if (_cursor.isNull(_cursorIndexOfPkgType)) {
          _tmpPkgType = null;
        } else {
          _tmpPkgType = _cursor.getString(_cursorIndexOfPkgType);
        }
        // Arguments go in the constructor's order, which here equals the insert's column order;
        // swapping two values of the same type, such as two of the int ids, would still compile
        // but store each value in the other's field.
        _item = new DownloadInfo(_tmpUri,_tmpId,_tmpTag,_tmpExtra,_tmpRealUri,_tmpMd5,_tmpSize,_tmpFilePath,_tmpProgress,_tmpStepId,_tmpTaskId,_tmpStateId,_tmpErrorId,_tmpErrorMsg,_tmpFileFromId,_tmpCreateTime,_tmpCompleteTime,_tmpCostTime,_tmpPackageName,_tmpAppKey,_tmpVersionName,_tmpVersionCode,_tmpPkgType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both return and exception: the cursor is closed and the query object goes back to
      // Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows whose app_key equals appKey, in no set order. SQL equality never matches
  // NULL, so a null appKey binds NULL and returns an empty list, not the rows with a null app_key.
  @Override
  public List<DownloadInfo> queryAllByAppKey(String appKey) {
    // select * is enough here because every column is looked up by name below.
    final String _sql = "select * from download_info where app_key = ?";
    // One argument slot for the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Placeholders are numbered from 1.
    int _argIndex = 1;
    if (appKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appKey);
    }
    // Same guard against use inside a suspending transaction as in queryAll, made after binding
    // and before the query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // By-name lookups as in queryAll; with select * a column missing from the table makes the
      // first lookup that needs it throw.
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfRealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "real_uri");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "step_id");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
      final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
      final int _cursorIndexOfErrorId = CursorUtil.getColumnIndexOrThrow(_cursor, "error_id");
      final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "error_msg");
      final int _cursorIndexOfFileFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_from_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "complete_time");
      final int _cursorIndexOfCostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cost_time");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg_name");
      final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "app_key");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "version_name");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
      final int _cursorIndexOfPkgType = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg_type");
      // Empty when no row matches appKey.
      final List<DownloadInfo> _result = new ArrayList<DownloadInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadInfo _item;
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        final String _tmpRealUri;
        if (_cursor.isNull(_cursorIndexOfRealUri)) {
          _tmpRealUri = null;
        } else {
          _tmpRealUri = _cursor.getString(_cursorIndexOfRealUri);
        }
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final long _tmpProgress;
        _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
        final int _tmpStepId;
        _tmpStepId = _cursor.getInt(_cursorIndexOfStepId);
        final int _tmpTaskId;
        _tmpTaskId = _cursor.getInt(_cursorIndexOfTaskId);
        final int _tmpStateId;
        _tmpStateId = _cursor.getInt(_cursorIndexOfStateId);
        final int _tmpErrorId;
        _tmpErrorId = _cursor.getInt(_cursorIndexOfErrorId);
        final String _tmpErrorMsg;
        if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
          _tmpErrorMsg = null;
        } else {
          _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
        }
        final int _tmpFileFromId;
        _tmpFileFromId = _cursor.getInt(_cursorIndexOfFileFromId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpCompleteTime;
        _tmpCompleteTime = _cursor.getLong(_cursorIndexOfCompleteTime);
        final long _tmpCostTime;
        _tmpCostTime = _cursor.getLong(_cursorIndexOfCostTime);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          // pkg_name is the column behind the packageName field; the alias only differs in this
          // name pair.
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final String _tmpAppKey;
        if (_cursor.isNull(_cursorIndexOfAppKey)) {
          _tmpAppKey = null;
        } else {
          _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
        }
        final String _tmpVersionName;
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _tmpVersionName = null;
        } else {
          _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        final String _tmpPkgType;
        if (_cursor.isNull(_cursorIndexOfPkgType)) {
          _tmpPkgType = null;
        } else {
          _tmpPkgType = _cursor.getString(_cursorIndexOfPkgType);
        }
        // Row mapping is the same as in queryAll, field for field.
        _item = new DownloadInfo(_tmpUri,_tmpId,_tmpTag,_tmpExtra,_tmpRealUri,_tmpMd5,_tmpSize,_tmpFilePath,_tmpProgress,_tmpStepId,_tmpTaskId,_tmpStateId,_tmpErrorId,_tmpErrorMsg,_tmpFileFromId,_tmpCreateTime,_tmpCompleteTime,_tmpCostTime,_tmpPackageName,_tmpAppKey,_tmpVersionName,_tmpVersionCode,_tmpPkgType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the query object to the pool even when a lookup above threw.
      _statement.release();
    }
  }

  // Returns the rows with the given uri, highest id first: ids 3, 9 and 5 come back as 9, 5, 3. A
  // null uri binds NULL and matches nothing, so the list is empty.
  @Override
  public List<DownloadInfo> queryAllByUri(String uri) {
    // order by id DESC is the only ordering in this DAO; the other queries leave row order to
    // SQLite.
    final String _sql = "select * from download_info where uri = ? order by id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uri == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The uri is compared as text against the uri column only; real_uri is not part of the
      // filter.
      _statement.bindString(_argIndex, uri);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor delivers rows already sorted, and the loop keeps that order in the list.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfRealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "real_uri");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "step_id");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
      final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
      final int _cursorIndexOfErrorId = CursorUtil.getColumnIndexOrThrow(_cursor, "error_id");
      final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "error_msg");
      final int _cursorIndexOfFileFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_from_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "complete_time");
      final int _cursorIndexOfCostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cost_time");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg_name");
      final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "app_key");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "version_name");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
      final int _cursorIndexOfPkgType = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg_type");
      // Sized to the match count; a uri with no rows gives an empty list.
      final List<DownloadInfo> _result = new ArrayList<DownloadInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadInfo _item;
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        final String _tmpRealUri;
        if (_cursor.isNull(_cursorIndexOfRealUri)) {
          _tmpRealUri = null;
        } else {
          _tmpRealUri = _cursor.getString(_cursorIndexOfRealUri);
        }
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final long _tmpProgress;
        _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
        final int _tmpStepId;
        _tmpStepId = _cursor.getInt(_cursorIndexOfStepId);
        final int _tmpTaskId;
        _tmpTaskId = _cursor.getInt(_cursorIndexOfTaskId);
        final int _tmpStateId;
        _tmpStateId = _cursor.getInt(_cursorIndexOfStateId);
        final int _tmpErrorId;
        _tmpErrorId = _cursor.getInt(_cursorIndexOfErrorId);
        final String _tmpErrorMsg;
        if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
          _tmpErrorMsg = null;
        } else {
          _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
        }
        final int _tmpFileFromId;
        _tmpFileFromId = _cursor.getInt(_cursorIndexOfFileFromId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpCompleteTime;
        _tmpCompleteTime = _cursor.getLong(_cursorIndexOfCompleteTime);
        final long _tmpCostTime;
        _tmpCostTime = _cursor.getLong(_cursorIndexOfCostTime);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final String _tmpAppKey;
        if (_cursor.isNull(_cursorIndexOfAppKey)) {
          _tmpAppKey = null;
        } else {
          _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
        }
        final String _tmpVersionName;
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _tmpVersionName = null;
        } else {
          _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        final String _tmpPkgType;
        if (_cursor.isNull(_cursorIndexOfPkgType)) {
          _tmpPkgType = null;
        } else {
          _tmpPkgType = _cursor.getString(_cursorIndexOfPkgType);
        }
        // Built through the same 23-argument constructor as the other queries, so the field order
        // rules there apply here too.
        _item = new DownloadInfo(_tmpUri,_tmpId,_tmpTag,_tmpExtra,_tmpRealUri,_tmpMd5,_tmpSize,_tmpFilePath,_tmpProgress,_tmpStepId,_tmpTaskId,_tmpStateId,_tmpErrorId,_tmpErrorMsg,_tmpFileFromId,_tmpCreateTime,_tmpCompleteTime,_tmpCostTime,_tmpPackageName,_tmpAppKey,_tmpVersionName,_tmpVersionCode,_tmpPkgType);
        _result.add(_item);
      }
      // The first element, when present, is the row with the largest id for this uri.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows matching both tag and appKey. The method takes appKey first, but the SQL puts
  // tag first, so placeholder 1 is tag and placeholder 2 is appKey; the bindings below pick each
  // argument by name. A null in either argument binds NULL and yields an empty list.
  @Override
  public List<DownloadInfo> queryByTag(String appKey, String tag) {
    final String _sql = "select * from download_info where tag = ? and app_key = ?";
    // Two argument slots, one for each placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Slot 1 holds tag, the first condition in the SQL.
    int _argIndex = 1;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    // Slot 2 holds appKey, the second condition in the SQL.
    _argIndex = 2;
    if (appKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfRealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "real_uri");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "step_id");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
      final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
      final int _cursorIndexOfErrorId = CursorUtil.getColumnIndexOrThrow(_cursor, "error_id");
      final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "error_msg");
      final int _cursorIndexOfFileFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_from_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "complete_time");
      final int _cursorIndexOfCostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cost_time");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg_name");
      final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "app_key");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "version_name");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
      final int _cursorIndexOfPkgType = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg_type");
      // Sized to the count of rows matching both conditions.
      final List<DownloadInfo> _result = new ArrayList<DownloadInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadInfo _item;
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        final String _tmpRealUri;
        if (_cursor.isNull(_cursorIndexOfRealUri)) {
          _tmpRealUri = null;
        } else {
          _tmpRealUri = _cursor.getString(_cursorIndexOfRealUri);
        }
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final long _tmpProgress;
        _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
        final int _tmpStepId;
        _tmpStepId = _cursor.getInt(_cursorIndexOfStepId);
        final int _tmpTaskId;
        _tmpTaskId = _cursor.getInt(_cursorIndexOfTaskId);
        final int _tmpStateId;
        _tmpStateId = _cursor.getInt(_cursorIndexOfStateId);
        final int _tmpErrorId;
        _tmpErrorId = _cursor.getInt(_cursorIndexOfErrorId);
        final String _tmpErrorMsg;
        if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
          _tmpErrorMsg = null;
        } else {
          _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
        }
        final int _tmpFileFromId;
        _tmpFileFromId = _cursor.getInt(_cursorIndexOfFileFromId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpCompleteTime;
        _tmpCompleteTime = _cursor.getLong(_cursorIndexOfCompleteTime);
        final long _tmpCostTime;
        _tmpCostTime = _cursor.getLong(_cursorIndexOfCostTime);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final String _tmpAppKey;
        if (_cursor.isNull(_cursorIndexOfAppKey)) {
          _tmpAppKey = null;
        } else {
          _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
        }
        final String _tmpVersionName;
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _tmpVersionName = null;
        } else {
          _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        final String _tmpPkgType;
        if (_cursor.isNull(_cursorIndexOfPkgType)) {
          _tmpPkgType = null;
        } else {
          _tmpPkgType = _cursor.getString(_cursorIndexOfPkgType);
        }
        // Same mapping as the other queries; both tag and app_key of each result equal the
        // arguments.
        _item = new DownloadInfo(_tmpUri,_tmpId,_tmpTag,_tmpExtra,_tmpRealUri,_tmpMd5,_tmpSize,_tmpFilePath,_tmpProgress,_tmpStepId,_tmpTaskId,_tmpStateId,_tmpErrorId,_tmpErrorMsg,_tmpFileFromId,_tmpCreateTime,_tmpCompleteTime,_tmpCostTime,_tmpPackageName,_tmpAppKey,_tmpVersionName,_tmpVersionCode,_tmpPkgType);
        _result.add(_item);
      }
      // Empty when either condition matches nothing.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose error_id is in errorIds and whose state_id is not in stateIds. Both lists
  // must be non-null, since size() is called on each. An empty errorIds gives error_id in (),
  // which SQLite treats as false, so no rows; an empty stateIds gives not in (), which is true for
  // every row and so drops the state filter.
  @Override
  public List<DownloadInfo> queryFailTaskForNetwork(List<Integer> errorIds, List<Integer> stateIds) {
    // The SQL is built on each call because the number of placeholders depends on the list sizes.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from download_info where error_id in (");
    final int _inputSize = errorIds.size();
    // appendPlaceholders writes n question marks separated by commas; with errorIds [a, b] and
    // stateIds [x] the text becomes select * from download_info where error_id in (?,?) and
    // state_id not in (?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and state_id not in (");
    final int _inputSize_1 = stateIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Total argument count; with sizes 2 and 1 this is 3.
    final int _argCount = 0 + _inputSize + _inputSize_1;
    // The query object is acquired only after the SQL text and argument count are final.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // errorIds take slots 1 through _inputSize, in list order.
    int _argIndex = 1;
    for (Integer _item : errorIds) {
      // A null element binds NULL, which never equals any error_id, so it matches nothing by
      // itself.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // stateIds start right after the last errorIds slot: with two errorIds the first state id goes
    // to slot 3. Resetting the index from the size, not the loop counter, keeps the offset tied to
    // the placeholder layout.
    _argIndex = 1 + _inputSize;
    for (Integer _item_1 : stateIds) {
      // A null here makes state_id not in (...) evaluate to NULL instead of true for every
      // state_id not listed, so one null element removes every row from the result.
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // Same guard against a suspending transaction, checked after all arguments are bound.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfRealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "real_uri");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "step_id");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
      final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
      final int _cursorIndexOfErrorId = CursorUtil.getColumnIndexOrThrow(_cursor, "error_id");
      final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "error_msg");
      final int _cursorIndexOfFileFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_from_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "complete_time");
      final int _cursorIndexOfCostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cost_time");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg_name");
      final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "app_key");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "version_name");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
      final int _cursorIndexOfPkgType = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg_type");
      // Sized to the number of rows that passed both filters.
      final List<DownloadInfo> _result = new ArrayList<DownloadInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadInfo _item_2;
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        final String _tmpRealUri;
        if (_cursor.isNull(_cursorIndexOfRealUri)) {
          _tmpRealUri = null;
        } else {
          _tmpRealUri = _cursor.getString(_cursorIndexOfRealUri);
        }
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final long _tmpProgress;
        _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
        final int _tmpStepId;
        _tmpStepId = _cursor.getInt(_cursorIndexOfStepId);
        final int _tmpTaskId;
        _tmpTaskId = _cursor.getInt(_cursorIndexOfTaskId);
        final int _tmpStateId;
        _tmpStateId = _cursor.getInt(_cursorIndexOfStateId);
        final int _tmpErrorId;
        _tmpErrorId = _cursor.getInt(_cursorIndexOfErrorId);
        final String _tmpErrorMsg;
        if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
          _tmpErrorMsg = null;
        } else {
          _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
        }
        final int _tmpFileFromId;
        _tmpFileFromId = _cursor.getInt(_cursorIndexOfFileFromId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpCompleteTime;
        _tmpCompleteTime = _cursor.getLong(_cursorIndexOfCompleteTime);
        final long _tmpCostTime;
        _tmpCostTime = _cursor.getLong(_cursorIndexOfCostTime);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final String _tmpAppKey;
        if (_cursor.isNull(_cursorIndexOfAppKey)) {
          _tmpAppKey = null;
        } else {
          _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
        }
        final String _tmpVersionName;
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _tmpVersionName = null;
        } else {
          _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        final String _tmpPkgType;
        if (_cursor.isNull(_cursorIndexOfPkgType)) {
          _tmpPkgType = null;
        } else {
          _tmpPkgType = _cursor.getString(_cursorIndexOfPkgType);
        }
        // Same mapping as the other queries; every result's error_id is one of errorIds and its
        // state_id is none of stateIds.
        _item_2 = new DownloadInfo(_tmpUri,_tmpId,_tmpTag,_tmpExtra,_tmpRealUri,_tmpMd5,_tmpSize,_tmpFilePath,_tmpProgress,_tmpStepId,_tmpTaskId,_tmpStateId,_tmpErrorId,_tmpErrorMsg,_tmpFileFromId,_tmpCreateTime,_tmpCompleteTime,_tmpCostTime,_tmpPackageName,_tmpAppKey,_tmpVersionName,_tmpVersionCode,_tmpPkgType);
        _result.add(_item_2);
      }
      // Empty when either filter removes every row.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Removes the row with obj's id and returns how many rows were deleted, 0 when no row has that
  // id.
  @Override
  public int delete(DownloadInfo obj) {
    // Checked before beginTransaction, so misuse fails without opening a transaction.
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds obj's id, runs the DELETE and returns its changed-row count.
      _total += __deletionAdapterOfDownloadInfo2.handle(obj);
      // Marks the transaction for commit; without this call endTransaction would roll the delete
      // back.
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      // Commits when marked successful and rolls back otherwise, as when handle throws.
      __db.endTransaction();
    }
  }

  // Inserts obj, or replaces the row holding its id, and returns the row id SQLite reports for the
  // written row. When obj's id is 0 the stored key comes from SQLite, and obj itself is not
  // updated here, so a caller that needs the key must take it from the return value.
  @Override
  public long insert(DownloadInfo obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId binds obj through the insertion adapter and executes the INSERT OR
      // REPLACE.
      final long _result = __insertionAdapterOfDownloadInfo2.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      // The id is returned only after the commit is marked, so a thrown insert never hands back an
      // id.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes obj over the row with the same id and returns the rows changed: 1 when that row exists,
  // 0 when none does, as for an unsaved entity still holding id 0.
  @Override
  public int update(DownloadInfo obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds all 24 placeholders from obj and runs the UPDATE.
      _total += __updateAdapterOfDownloadInfo2.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      // Rolls back when handle throws, leaving the stored row as it was.
      __db.endTransaction();
    }
  }

  // Deletes each entity by id inside one transaction; handleMultiple adds up the per-entity
  // counts, so three entities of which one has no stored row return 2. If any delete throws, none
  // of them stays deleted.
  @Override
  public int delete(List<? extends DownloadInfo> objs) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // An empty list runs no statement and returns 0.
      _total += __deletionAdapterOfDownloadInfo2.handleMultiple(objs);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each entity and returns one row id per entity in list order; all writes
  // commit together or not at all.
  @Override
  public List<Long> insert(List<? extends DownloadInfo> objs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // For [a, b, c] the result is [id of a, id of b, id of c]; an empty list gives an empty
      // result.
      final List<Long> _result = __insertionAdapterOfDownloadInfo2.insertAndReturnIdsList(objs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each entity by id inside one transaction and returns the total rows changed: updating
  // [a, b] where only a is stored returns 1. A failure on any entity rolls back every update in
  // the call.
  @Override
  public int update(List<? extends DownloadInfo> objs) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the update statement once per entity and sums the counts.
      _total += __updateAdapterOfDownloadInfo2.handleMultiple(objs);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
}
