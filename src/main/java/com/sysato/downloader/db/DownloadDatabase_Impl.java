/*
 * Implements the Room database that holds one table, download_info, and hands out its TaskDao.
 * createOpenHelper wires a RoomOpenHelper delegate for schema version 1. That delegate creates the
 * table, a unique index on uri and Room's master table holding the identity hash. It also checks
 * on open that the existing table still matches the expected columns and index, and passes create,
 * open and destructive-migration events on to any registered callbacks. The invalidation tracker
 * watches download_info, clearAllTables empties it, and downloadInfoDao lazily builds one DAO
 * instance that all callers share.
 */
package com.sysato.downloader.db;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.util.DBUtil;
import androidx.room.InvalidationTracker;
import unnamed.DownloadInfoDaoImpl;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;
import unnamed.TaskDao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadDatabase_Impl extends DownloadDatabase {
    // Volatile so the double-checked lazy creation in downloadInfoDao publishes a fully built DAO
    // to other threads.
    private volatile TaskDao infoDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        // The 1 is the schema version. The two hash strings passed after the delegate let
        // RoomOpenHelper compare the identity hash stored in the file with the one this code
        // expects.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(
                1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
                // id is the autoincrement key. Every INTEGER column except id is declared NOT
                // NULL, while TEXT columns, including uri, accept NULL. These declarations must
                // match the TableInfo built in onValidateSchema exactly, or opening fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `download_info` (`uri` TEXT, `id` INTEGER"
                        + " PRIMARY KEY AUTOINCREMENT NOT NULL, `tag` TEXT, `extra` TEXT, `real_uri` TEXT, `md5`"
                        + " TEXT, `size` INTEGER NOT NULL, `file_path` TEXT, `progress` INTEGER NOT NULL, `step_id`"
                        + " INTEGER NOT NULL, `task_id` INTEGER NOT NULL, `state_id` INTEGER NOT NULL, `error_id`"
                        + " INTEGER NOT NULL, `error_msg` TEXT, `file_from_id` INTEGER NOT NULL, `create_time`"
                        + " INTEGER NOT NULL, `complete_time` INTEGER NOT NULL, `cost_time` INTEGER NOT NULL,"
                        + " `pkg_name` TEXT, `app_key` TEXT, `version_name` TEXT, `version_code` INTEGER NOT NULL,"
                        + " `pkg_type` TEXT)");
                // Unique on uri, so a second row with the same non-null uri breaks the constraint.
                // SQLite treats NULLs as distinct, so several rows with a null uri can still
                // coexist.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_download_info_uri` ON `download_info` (`uri`)");
                // Room's bookkeeping table. The row written next stores the identity hash, which
                // must equal the one given to RoomOpenHelper for the file to open without
                // migration.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL(
                        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9bc599dd675f96f6996a29121af459cd')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
                // The table is dropped first, and only then is each callback told about the
                // destructive migration, so callbacks see the schema already gone.
                _db.execSQL("DROP TABLE IF EXISTS `download_info`");
                if (DownloadDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = DownloadDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        DownloadDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(@NonNull SupportSQLiteDatabase _db) {
                if (DownloadDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = DownloadDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        DownloadDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase _db) {
                // The database is stored before the invalidation tracker is initialised and before
                // the callbacks run, because both may use it.
                DownloadDatabase_Impl.this.mDatabase = _db;
                DownloadDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (DownloadDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = DownloadDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        DownloadDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
                // RoomOpenHelper calls this before running migrations. It removes any
                // full-text-search sync triggers so migrations can alter the tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
            }

            @NonNull
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(
                    @NonNull SupportSQLiteDatabase _db) {
                // Capacity 23 matches the 23 columns declared in createAllTables. The Column
                // arguments are name, type, not-null flag, primary key position, default value and
                // origin.
                final HashMap<String, TableInfo.Column> _columnsDownloadInfo = new HashMap<String, TableInfo.Column>(
                        23);
                _columnsDownloadInfo.put("uri", new TableInfo.Column("uri", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY));
                // id is the only column with primary key position 1. Every other column uses 0,
                // meaning it is not part of the key.
                _columnsDownloadInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadInfo.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadInfo.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadInfo.put("real_uri", new TableInfo.Column("real_uri", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadInfo.put("md5", new TableInfo.Column("md5", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY));
                // A not-null flag of true mirrors each INTEGER NOT NULL in the create statement.
                // If a flag is changed without the SQL, the expected and found schemas differ.
                _columnsDownloadInfo.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadInfo.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadInfo.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadInfo.put("step_id", new TableInfo.Column("step_id", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadInfo.put("task_id", new TableInfo.Column("task_id", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadInfo.put("state_id", new TableInfo.Column("state_id", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadInfo.put("error_id", new TableInfo.Column("error_id", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadInfo.put("error_msg", new TableInfo.Column("error_msg", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadInfo.put("file_from_id", new TableInfo.Column("file_from_id", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadInfo.put("create_time", new TableInfo.Column("create_time", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadInfo.put("complete_time", new TableInfo.Column("complete_time", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadInfo.put("cost_time", new TableInfo.Column("cost_time", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadInfo.put("pkg_name", new TableInfo.Column("pkg_name", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadInfo.put("app_key", new TableInfo.Column("app_key", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadInfo.put("version_name", new TableInfo.Column("version_name", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadInfo.put("version_code", new TableInfo.Column("version_code", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadInfo.put("pkg_type", new TableInfo.Column("pkg_type", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY));
                // The table has no foreign keys, so this set stays empty.
                final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadInfo = new HashSet<TableInfo.ForeignKey>(
                        0);
                final HashSet<TableInfo.Index> _indicesDownloadInfo = new HashSet<TableInfo.Index>(1);
                // Must describe the same unique uri index that createAllTables creates. Index
                // name, uniqueness and column list are all compared.
                _indicesDownloadInfo.add(new TableInfo.Index("index_download_info_uri", true,
                        Arrays.asList("uri")));
                final TableInfo _infoDownloadInfo = new TableInfo("download_info", _columnsDownloadInfo,
                        _foreignKeysDownloadInfo, _indicesDownloadInfo);
                // Reads the schema actually present in the file so it can be compared with the
                // expected one.
                final TableInfo _existingDownloadInfo = TableInfo.read(_db, "download_info");
                // On any difference the result is marked invalid, with both descriptions in the
                // message, and RoomOpenHelper then refuses to open the database.
                if (!_infoDownloadInfo.equals(_existingDownloadInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "download_info(com.sysato.downloader.db.entity.DownloadInfo).\n"
                            + " Expected:\n" + _infoDownloadInfo + "\n"
                            + " Found:\n" + _existingDownloadInfo);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "9bc599dd675f96f6996a29121af459cd", "7bbdeef7e9b85cf715445bfc3e621b41");
        // The name comes from the Room configuration. A null name gives an in-memory database, as
        // SupportSQLiteOpenHelper defines.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openHelper)
                .build();
        // The factory chosen in the Room configuration builds the helper, with RoomOpenHelper as
        // its callback for create, upgrade and open.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No full-text shadow tables and no views, so only the download_info table itself is
        // tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Observers of download_info are notified through this tracker after writes to the table.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "download_info");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, unless the database builder allowed main-thread
        // queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Deletion runs inside a transaction so it is applied all at once or not at all.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `download_info`");
            super.setTransactionSuccessful();
        } finally {
            // Everything in the finally block runs even if the delete throws. The transaction is
            // ended first, then a FULL checkpoint copies the write-ahead log into the main file.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot run VACUUM inside a transaction, so it is skipped when an outer
            // transaction is still open, and the file is then not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @NonNull
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps the DAO type to the type converters its implementation reports needing, so Room can
        // check that they are provided.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(TaskDao.class, DownloadInfoDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public TaskDao downloadInfoDao() {
        // Fast path without locking once the DAO exists. Inside the lock, the null check is
        // repeated so concurrent first calls still create exactly one DownloadInfoDaoImpl.
        if (infoDao != null) {
            return infoDao;
        } else {
            synchronized(this) {
                if(infoDao == null) {
                    infoDao = new DownloadInfoDaoImpl(this);
                }
                return infoDao;
            }
        }
    }
}
