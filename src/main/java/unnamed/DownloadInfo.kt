/*
 * Holds the state of one download: source and real address, expected md5, size, progress, target
 * path, step, task, state and error ids, timings and app package details. Only the constructor
 * fields take part in data-class equality and copy. The body fields, such as redirect count,
 * throwable, flags and the computed md5, do not.
 */
package unnamed

import com.sysato.downloader.Downloads.Error
import com.sysato.downloader.Downloads.FileFrom
import com.sysato.downloader.Downloads.State
import com.sysato.downloader.Downloads.Step
import com.sysato.downloader.Downloads.Task
import java.io.File

data class DownloadInfo (
    var uri: String? = null,
    var id: Long = 0L,
    var tag: String? = null,
    var extra: String? = null,
    var realUri: String? = null,
    var md5: String? = null,
    var size: Long = 0L,
    var filePath: String? = null,
    var progress: Long = 0L,
    var stepId: Int = Step.NO.id,
    var taskId: Int = Task.NO.id,
    var stateId: Int = State.NO.id,
    var errorId: Int = Error.NO.id,
    var errorMsg: String? = null,
    var fileFromId: Int = FileFrom.NO.id,
    var createTime: Long = 0L,
    var completeTime: Long = 0L,
    var costTime: Long = 0L,
    var packageName: String? = null,
    var appKey: String? = null,
    var versionName: String? = null,
    var versionCode: Int = 0,
    var pkgType: String? = null,
) {

    var redirectCount: Int = 0

    var throwable: Throwable? = null

    var record: Boolean = false

    var newTask: Boolean = true

    var delete: Boolean = false

    var mLastRecordProgressTime: Long = 0

    var calculatedMd5: String? = null

    /**
     * Builds the md5 file path from filePath by dropping the text from the last dot and adding
     * .md5, so /data/a.tar.gz gives /data/a.tar.md5. A name with no dot keeps its whole name. The
     * parent directory is created if it is missing.
     */
    fun getMd5ExtFile(): File? {
        val file = File(filePath)
        var md5StoreFilename = file.name
        md5StoreFilename?.lastIndexOf(".")?.takeIf { it != -1 }?.let {
            md5StoreFilename = md5StoreFilename?.substring(0, it)
        }
        return md5StoreFilename?.let { md5 ->
            val dir = file.parentFile.apply {
                if (exists().not()) {
                    mkdirs()
                }
            }
            File(dir, "$md5.md5")
        }
    }
}
