package unnamed

import androidx.room.RoomDatabase
import java.util.concurrent.Executor

/**
 * An open helper that executes query callbacks when database is queried.
 * 쿼리가 호출되면 쿼리 콜백을 발사하는 헬퍼
 */
class QueryCallbackOpenHelper(
        override val delegate: SupportSQLiteOpenHelper,
        private val queryCallbackExecutor: Executor,
        private val queryCallback: RoomDatabase.QueryCallback
) : SupportSQLiteOpenHelper by delegate, Closeable {

    /**
     * Each access wraps the delegate database in a new QueryCallbackDatabase. All other members
     * forward to the delegate.
     */
    override val readableDatabase: SupportSQLiteDatabase
        get() = QueryCallbackDatabase(delegate.readableDatabase, queryCallbackExecutor, queryCallback)

    override val writableDatabase: SupportSQLiteDatabase
        get() = QueryCallbackDatabase(delegate.writableDatabase, queryCallbackExecutor, queryCallback)

    override fun close() = delegate.close()

}
