/*
 * Declares storage for work progress data, read and deleted by work spec id.
 */
package unnamed

import androidx.work.Data

interface WorkDao {
    fun getProgressForWorkSpecId(workSpecId: String): Data

    fun insert(infos: WorkProgressInfo)

    fun delete(workSpecId: String)

    fun deleteAll()
}
