/*
 * Hook receiving a SupportSQLiteDatabase; its default does nothing, so overriding is optional.
 */
package unnamed;

public interface PostMigrationListener {
  default void onPostMigrate(SupportSQLiteDatabase database) {

  }
}
