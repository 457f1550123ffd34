/*
 * Keeps a copy-on-write list of AccompanyUser snapshots together with participant and reserved
 * counts. It alerts data-binding observers through notifyChange only when setSnapshots brings new
 * data.
 */
package unnamed

import androidx.databinding.BaseObservable
import com.sysato.virgo.entity.AccompanyUser
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 组队队员快照缓存集合
 *
 * @property snapshots 快照集合
 * @property numberOfParticipants 参与人数
 * @property numberOfReservedUsers 预留人数
 * */
class AccompanySnapshots : BaseObservable() {

    val snapshots = CopyOnWriteArrayList<AccompanyUser>()
    var numberOfParticipants: Int = 0
    var numberOfReservedUsers: Int = 0

    fun setSnapshots(
        data: List<AccompanyUser>,
        numberOfParticipants: Int,
        numberOfReservedUsers: Int
    ) {
        this.numberOfParticipants = numberOfParticipants
        this.numberOfReservedUsers = numberOfReservedUsers

        // The counts are stored before the branch, so they change even when nothing is notified.
        // An empty list never clears older snapshots, so the previous ones stay visible.
        when {
            // 有快照 清空 添加 通知
            data.isNotEmpty() -> {
                snapshots.clear()
                snapshots.addAll(data)
                notifyChange()
            }
            // 无快照但是预留位/暂离人数不为0 通知
            numberOfReservedUsers != 0 -> {
                notifyChange()
            }
            // 无快照且预留位/暂离人数为0
            else -> {
                // NO-OP
            }
        }
    }
}
