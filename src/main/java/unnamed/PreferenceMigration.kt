/*
 * Creates the Preference key and long-value table if it is missing. It then copies legacy
 * preferences and the legacy id generator into the database.
 */
package unnamed

import android.content.Context

/**
 * v9 -> v10
 */
class PreferenceMigration(private val context: Context) : DatabaseMigration(9, 10) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))"
        )
        LegacyPreferenceMigrator.migrateLegacyPreferences(context, db)
        LegacyIdMigrator.migrateLegacyIdGenerator(context, db)
    }
}
