/*
 * Queries work info records by a WorkQuery, either observed as LiveData or fetched once.
 */
package unnamed

import androidx.lifecycle.LiveData

interface WorkInfoDao {

    fun getWorkInfoPojosLiveData(query: WorkQuery): LiveData<List<WorkSpec.WorkInfoPojo>>

    fun getWorkInfoPojos(query: WorkQuery): List<WorkSpec.WorkInfoPojo>
}
