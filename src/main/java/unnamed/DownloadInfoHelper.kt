/*
 * Stores or deletes DownloadInfo rows through the DownloadDatabase DAO, ignoring null infos.
 * Inserts happen only when the info's record flag is set. Progress writes are throttled so an
 * unfinished download is saved at most once per three seconds, while a finished one is always
 * saved.
 */
package unnamed

import android.content.Context
import com.sysato.downloader.db.DownloadDatabase
import kotlin.math.abs

class DownloadInfoHelper {

    companion object {

        @JvmStatic
        fun delete(context: Context, info: DownloadInfo?) {
            info?.let {
                DownloadDatabase.getInstance(context).downloadInfoDao().delete(info)
            }
        }

        @JvmStatic
        fun insertOrUpdateIfNeeded(context: Context, info: DownloadInfo?) {
            info?.let {
                if (it.record) {
                    // The row id returned by insert is written back, so the object carries its
                    // database id afterwards.
                    it.id = DownloadDatabase.getInstance(context).downloadInfoDao().insert(info)
                }
            }
        }

        @JvmStatic
        fun insertOrUpdateProgressIfNeeded(context: Context, info: DownloadInfo?) {
            info?.let {
                // Unfinished downloads are recorded at most once every 3 seconds
                if (it.progress != it.size) {
                    // abs compares the distance either way; e.g. last write at 10,000 ms and now
                    // 12,500 ms gives 2,500 < 3,000, so this write is skipped.
                    if (abs(it.mLastRecordProgressTime - System.currentTimeMillis()) < 3 * 1000) {
                        return
                    }
                }
                // The timestamp restarts the window even when record is false and nothing gets
                // inserted.
                it.mLastRecordProgressTime = System.currentTimeMillis()
                this.insertOrUpdateIfNeeded(context, info)
            }
        }
    }
}
