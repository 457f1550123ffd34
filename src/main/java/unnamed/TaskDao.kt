/*
 * Room DAO for DownloadInfo rows, looked up by app key, URL or tag; the list queries sort by
 * schedule_at ascending.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Query

@Dao
abstract class TaskDao : BaseDao<DownloadInfo> {
    @Query("select * from downloadinfo where appkey=:appKey ORDER BY schedule_at ASC")
    abstract fun queryAllByAppKey(appKey: String): List<DownloadInfo>

    @Query("select * from downloadinfo")
    abstract fun queryAll(): List<DownloadInfo>

    @Query("select * from downloadinfo where task_url=:uri ORDER BY schedule_at ASC")
    abstract fun queryAllByUri(uri: String): List<DownloadInfo>

    @Query("select * from downloadinfo where task_url=:uri limit 1")
    fun queryByUri(uri: String): DownloadInfo? {
        // Returns the row with the earliest schedule_at for the URL, or null when none match.
        return queryAllByUri(uri).firstOrNull()
    }

    @Query("select * from downloadinfo where appkey=:appKey and tag=:tag ORDER BY schedule_at ASC")
    abstract fun queryByTag(appKey: String, tag: String): List<DownloadInfo>

    /**
     * Selects rows whose belongs_to is outside ins or whose stop_on_signal_lost is outside notIns.
     * Each row must also have a nonzero current_count and an errors value that is neither empty
     * nor the text 'null'.
     */
    @Query("select * from downloadinfo where ((belongs_to not in(:ins)) or (stop_on_signal_lost not in(:notIns))) and current_count!=0 and (errors not in('','null'))")
    abstract fun queryFailTaskForNetwork(
        ins: List<Int>,
        notIns: List<Int>
    ): List<DownloadInfo>
}
