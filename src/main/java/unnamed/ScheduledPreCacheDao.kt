package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.sysato.digital.player.offline.ScheduledPreCache

/**
 * The scheduled pre-cache rows: one per business type, id and expected start time.
 */
@Dao
interface ScheduledPreCacheDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(scheduledPreCache: ScheduledPreCache)

    @Delete
    suspend fun delete(scheduledPreCache: ScheduledPreCache)

    @Update
    suspend fun update(scheduledPreCache: ScheduledPreCache)

    @Query("select * from scheduled_pre_cache where bizType = :bizType and bizId = :bizId")
    suspend fun query(bizType: String, bizId: Long): ScheduledPreCache?

    @Query("select * from scheduled_pre_cache")
    suspend fun queryAll(): List<ScheduledPreCache>
}
