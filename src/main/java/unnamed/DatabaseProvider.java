/*
 * Supplies readable and writable SQLite database handles to callers.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseProvider {

  SQLiteDatabase getReadableDatabase();

  SQLiteDatabase getWritableDatabase();
}
