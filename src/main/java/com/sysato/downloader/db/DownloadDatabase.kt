package com.sysato.downloader.db

import android.content.Context
import androidx.room.RoomDatabase
import java.io.IOException
import unnamed.LogUtil
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import unnamed.TaskDao

/**
 * Room database named "Download" holding the task table; callers reach it only through getInstance
 * so one open handle is shared.
 */
abstract class DownloadDatabase : RoomDatabase() {

    abstract fun downloadInfoDao(): TaskDao

    companion object {
        @Volatile
        private var instance: DownloadDatabase? = null

        /**
         * Synchronized and rechecked so two threads that both saw a missing or closed instance
         * share one build rather than each building their own.
         */
        @Synchronized
        private fun createDb(context: Context): DownloadDatabase {
            instance?.let { if (it.openHelper.writableDatabase.isOpen) return it }
            instance = Room.databaseBuilder(context.applicationContext,
                    DownloadDatabase::class.java, "Download")
                    .fallbackToDestructiveMigration()
                    .addCallback(DatabaseCallback())
                    .allowMainThreadQueries()
                    .build()
            return instance!!
        }

        @JvmStatic
        @Synchronized
        @Throws(IOException::class)
        fun closeDb() {
            // Clearing the field after close makes the next getInstance build a fresh database.
            instance?.close()
            instance = null
        }

        @JvmStatic
        fun getInstance(context: Context): DownloadDatabase {
            // The handle's connection is opened before the check, so an instance that no query
            // has used yet is shared rather than rebuilt.
            return if (instance?.openHelper?.writableDatabase?.isOpen != true) {
                createDb(context)
            } else {
                instance ?: createDb(context)
            }
        }
    }

    private class DatabaseCallback : RoomDatabase.Callback() {
        override fun onCreate(db: SupportSQLiteDatabase) {
            super.onCreate(db)
            LogUtil.d("DownloadCallback", "db[${db.version}] is onCreate")
        }

        override fun onOpen(db: SupportSQLiteDatabase) {
            super.onOpen(db)
            LogUtil.d("DownloadCallback", "db[${db.version}] is onOpen")
        }
    }
}
