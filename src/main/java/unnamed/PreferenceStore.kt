/*
 * Stores preference entries and reads long values by key, either directly or as LiveData.
 */
package unnamed

import androidx.lifecycle.LiveData

interface PreferenceStore {
  fun insertPreference(entry: PreferenceEntry)
  fun getLongValue(key: String): Long?
  fun getObservableLongValue(key: String): LiveData<Long>
}
