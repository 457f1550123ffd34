/*
 * Stores scheduled pre-cache rows in one SQLite table, `scheduled_pre_cache`, through Room.
 * createOpenHelper wraps a RoomOpenHelper delegate in the configured SQLite open-helper factory.
 * On first open the delegate creates the table and the identity row. On later opens it checks the
 * on-disk schema against the expected columns, then hands the database to the invalidation tracker
 * and the registered callbacks. clearAllTables empties the table inside a transaction, then
 * checkpoints and vacuums the file, and the DAO is built lazily at most once per instance.
 */
package com.sysato.digital.player.offline;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.DatabaseConfiguration;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import unnamed.ScheduledPreCacheDao;
import unnamed.ScheduledPreCacheDaoImpl;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScheduledPreCacheDatabase_Impl extends ScheduledPreCacheDatabase {
  // Volatile so that a DAO published inside the synchronized block is seen fully constructed by
  // threads that take the unlocked fast path in scheduledCourseMediaDao.
  private volatile ScheduledPreCacheDao courseMediaDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and the tracker watches
    // only `scheduled_pre_cache`.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "scheduled_pre_cache");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version; getAutoMigrations supplies no migrations
    // to reach it from another version.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The composite key allows one row per (bizType, bizId, expectStartTime) triple; videos,
        // insertTimeMs and finishTimeMs may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scheduled_pre_cache` (`bizType` TEXT NOT NULL, `bizId` INTEGER NOT NULL, `expectStartTime` INTEGER NOT NULL, `videos` TEXT, `insertTimeMs` INTEGER, `finishTimeMs` INTEGER, PRIMARY KEY(`bizType`, `bizId`, `expectStartTime`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // RoomOpenHelper compares the hash written here with the first hash passed to its
        // constructor to detect a changed schema on later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b1d06146489f63f59b98c4bc8309d450')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `scheduled_pre_cache`");
        // Callbacks hear of the destructive migration only after the table is already gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened database is stored and invalidation tracking is set up on it before any user
        // callback runs, so callbacks see a fully initialised instance.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // Primary key positions 1 to 3 give bizType, bizId then expectStartTime, matching PRIMARY
        // KEY(bizType, bizId, expectStartTime); reordering them fails validation.
        final HashMap<String, TableInfo.Column> _columnsScheduledPreCache = new HashMap<String, TableInfo.Column>(6);
        _columnsScheduledPreCache.put("bizType", new TableInfo.Column("bizType", "TEXT", true, 1, null, 1));
        _columnsScheduledPreCache.put("bizId", new TableInfo.Column("bizId", "INTEGER", true, 2, null, 1));
        _columnsScheduledPreCache.put("expectStartTime", new TableInfo.Column("expectStartTime", "INTEGER", true, 3, null, 1));
        // Non-key columns use primary-key position 0 and notNull false, which matches the nullable
        // columns in the CREATE TABLE statement.
        _columnsScheduledPreCache.put("videos", new TableInfo.Column("videos", "TEXT", false, 0, null, 1));
        _columnsScheduledPreCache.put("insertTimeMs", new TableInfo.Column("insertTimeMs", "INTEGER", false, 0, null, 1));
        _columnsScheduledPreCache.put("finishTimeMs", new TableInfo.Column("finishTimeMs", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduledPreCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheduledPreCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduledPreCache = new TableInfo("scheduled_pre_cache", _columnsScheduledPreCache, _foreignKeysScheduledPreCache, _indicesScheduledPreCache);
        // TableInfo.read describes the real table, and equals compares its columns, foreign keys
        // and indices; on a mismatch the result carries both descriptions and the open fails.
        final TableInfo _existingScheduledPreCache = TableInfo.read(_db, "scheduled_pre_cache");
        if (! _infoScheduledPreCache.equals(_existingScheduledPreCache)) {
          return new RoomOpenHelper.ValidationResult(false, "scheduled_pre_cache(com.sysato.digital.player.offline.ScheduledPreCache).\n"
                  + " Expected:\n" + _infoScheduledPreCache + "\n"
                  + " Found:\n" + _existingScheduledPreCache);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b1d06146489f63f59b98c4bc8309d450", "bb7f2b5518936eca16bfcd1c545e0651");
    // Passing the RoomOpenHelper as the callback routes the platform's create, upgrade and open
    // events through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the type converters that the one DAO implementation requires.
    _typeConvertersMap.put(ScheduledPreCacheDao.class, ScheduledPreCacheDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public void clearAllTables() {
    // Clearing does blocking database I/O, so calling it on the main thread fails at once.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `scheduled_pre_cache`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally, so a failed DELETE is rolled back instead of leaving the
      // transaction open.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are defined, so the list is empty.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public ScheduledPreCacheDao scheduledCourseMediaDao() {
    // The fast path avoids the lock; the second null check inside the lock ensures two racing
    // callers still share one ScheduledPreCacheDaoImpl.
    if (courseMediaDao != null) {
      return courseMediaDao;
    } else {
      synchronized(this) {
        if(courseMediaDao == null) {
          courseMediaDao = new ScheduledPreCacheDaoImpl(this);
        }
        return courseMediaDao;
      }
    }
  }
}
