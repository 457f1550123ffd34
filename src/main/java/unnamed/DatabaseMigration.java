/*
 * Holds the from and to schema versions of one migration, whose changes subclasses apply in
 * migrate.
 */
package unnamed;

public abstract class DatabaseMigration {
    public final int fromVersion;
    public final int toVersion;

    public DatabaseMigration(int i10, int i11) {
        this.fromVersion = i10;
        this.toVersion = i11;
    }

    public abstract void migrate(SupportSQLiteDatabase supportSQLiteDatabase);
}
