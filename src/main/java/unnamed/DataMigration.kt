package unnamed

/**
 * All members suspend, so implementations may do I/O and must be called from a coroutine.
 */
interface DataMigration<T> {
  /**
   * Determines whether [currentData] needs to be migrated.
   *
   * @param currentData the current data to check if it needs to migrate.
   */
  public suspend fun shouldMigrate(currentData: T): Boolean

  /**
   * Migrates the data.
   *
   * @param currentData the current data to be migrated.
   * @return the migrated data.
   */
  public suspend fun migrate(currentData: T): T

  /**
   * Performs any cleanup operations.
   */
  public suspend fun cleanUp()
}
