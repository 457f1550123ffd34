/*
 * Wraps a possibly null DatabaseConnection together with a completion Runnable; with a null
 * connection it reports a null ID and no transaction.
 */
package unnamed;

final class DatabaseHandle {
    private final DatabaseConnection database;
    final Runnable onComplete;

    DatabaseHandle(DatabaseConnection database, Runnable onComplete) {
        this.database = database;
        this.onComplete = onComplete;
    }

    public Integer getDatabaseId() {
        return database != null ? database.getDatabaseId() : null;
    }

    public boolean isInTransaction() {
        return database != null && database.isInTransaction();
    }
}
