package unnamed

import com.sysato.virgo.screenrecord.UploadCredential

/**
 * One upload job: a local file and the credential it is uploaded with.
 */
data class UploadTask(val filePath: String, val credential: UploadCredential)
