/*
 * Deletes leftover .apk files on a background thread from two app-owned folders: the files folder
 * beside the external cache, and a sysato subfolder of internal storage. removeOldApks builds each
 * path and hands it to removeApks, which deletes only top-level regular files.
 */
package com.sysato.taurus_common.utils

import com.sysato.taurus_base.utils.CoroutinesUtils
import unnamed.AppContext
import java.io.File

class CleanOldApks {

    companion object {

        fun removeOldApks() {
            CoroutinesUtils.runOnSubThread {
                StringBuilder().let { builder ->
                    val apkFile = File("${builder.append(AppContext.getContext().externalCacheDir?.parentFile?.absolutePath).append("/files/")}")
                    removeApks(apkFile)
                }

                StringBuilder().let { builder ->
                    val apkFile = File("${builder.append(AppContext.getContext().filesDir.path).append("/sysato/")}")
                    removeApks(apkFile)
                }
            }
        }

        private fun removeApks(apkFile: File?) {
            apkFile?.let { file ->
                file.listFiles()?.let {
                    it.forEach { child ->
                        if (child.isFile && child.name.endsWith(".apk")) {
                            try {
                                // A false result from delete is ignored. The catch covers only
                                // thrown exceptions.
                                child.delete()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
    }

}
