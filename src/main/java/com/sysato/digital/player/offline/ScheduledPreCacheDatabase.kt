package com.sysato.digital.player.offline

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import unnamed.JsonConverter
import unnamed.ScheduledPreCacheDao

/**
 * Version 1 with no migrations; changing the entity schema needs a version bump and a migration.
 */
@Database(entities = [ScheduledPreCache::class], version = 1, exportSchema = false)
@TypeConverters(JsonConverter::class)
abstract class ScheduledPreCacheDatabase : RoomDatabase() {

  abstract fun scheduledCourseMediaDao(): ScheduledPreCacheDao

  companion object {
    @Volatile private var INSTANCE: ScheduledPreCacheDatabase? = null

    fun getDatabase(context: Context): ScheduledPreCacheDatabase {
      // Double-checked creation: the volatile read skips locking once built, and the lock body
      // rechecks INSTANCE, so concurrent first callers share a single database.
      return INSTANCE ?: synchronized(this) {
        INSTANCE?.let { return it }
        val instance =
            Room.databaseBuilder(
                    context.applicationContext,
                    ScheduledPreCacheDatabase::class.java,
                    "scheduled_pre_cache_database"
                )
                .build()
        INSTANCE = instance
        instance
      }
    }
  }
}
