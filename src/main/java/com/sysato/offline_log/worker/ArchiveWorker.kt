/*
 * WorkManager task that packs a log directory into one archive placed beside it. doWork syncs and
 * flushes logs, waits two seconds, checks the "log_dir" input and builds the archive name. It
 * first runs tar through ShellExecutor and falls back to zip4j only if that fails or yields an
 * empty file. On success the output Data holds one entry mapping the archive's file name to its
 * absolute path; any failed check, or failure of both archivers, returns Result.failure().
 */
package com.sysato.offline_log.worker

import android.content.Context
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import unnamed.AppLog
import unnamed.OfflineLogger
import unnamed.ShellExecutor
import net.lingala.zip4j.ZipFile as ZipArchive

class ArchiveWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    private val logTag = "ArchiveLogWorker"

    private fun archiveDirectory(dstFilePath: String, srcParentPath: String, srcDirectory: String): Boolean {
        AppLog.verbose(logTag, "archiveDirectory - dst: %s, srcParent: %s, srcDir: %s", dstFilePath, srcParentPath, srcDirectory)
        // tar runs with -C on the parent directory, so entries in the archive start at the
        // directory name rather than at an absolute path.
        val result: ShellExecutor.CommandResult = ShellExecutor.execCommand("/system/bin/tar cvzf $dstFilePath -C $srcParentPath $srcDirectory", isRoot = false, needResultMsg = true)
        val msg = String.format(Locale.CHINA, "archiveDirectory - result: %d", result.exitCode)
        AppLog.verbose(logTag, msg)
        OfflineLogger.log(logTag, msg)
        if (result.exitCode != 0) {
            val msg2 = String.format(Locale.CHINA, "archiveDirectory - error: %s", result.errorMsg)
            AppLog.verbose(logTag, msg2)
            OfflineLogger.log(logTag, msg2)
        }

        // Success here is judged by the exit code alone; doWork also checks that the file exists
        // and is non-empty.
        return result.exitCode == 0
    }

    private fun zipDirectory(dstFilePath: String, srcDirectoryPath: String): Boolean {
        AppLog.verbose(logTag, "zipDirectory - dst: %s, srcDir: %s", dstFilePath, srcDirectoryPath)
        try {
            val current: Long = System.currentTimeMillis()
            val zipFile = ZipArchive(dstFilePath)
            // Setting isRunInThread to false makes addFolder block until the archive is written,
            // so the logged elapsed time covers the whole compression.
            zipFile.isRunInThread = false
            zipFile.addFolder(File(srcDirectoryPath))
            val msg: String = "ArchiveLogWorker - zipDirectory cast time: ${(System.currentTimeMillis() - current)}ms"
            OfflineLogger.log(logTag, msg)

            return true
        } catch (e: Exception) {
            OfflineLogger.logE(logTag, "ArchiveLogWorker - zipDirectory failure: ${e.message}, dstFilePath:$dstFilePath,  srcDirectoryPath: $srcDirectoryPath")
        }
        return false
    }

    override suspend fun doWork(): Result {
        AppLog.debug3(logTag, "ArchiveLogWorker#doWork() called")

        ShellExecutor.execCommand("/system/bin/sync", isRoot = false, needResultMsg = false)
        // 刷新并同步各组件日志到文件
        AppLog.flushAllAppLogs(true)

        delay(2000)

        val dateFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA)
        val currentTime = dateFormat.format(Date())

        val logDir = inputData.getString("log_dir")
        if (logDir.isNullOrEmpty()) {
            OfflineLogger.log(logTag, "ArchiveLogWorker - LogDir is null(empty)")
            return Result.failure()
        }

        val lockDir = File(logDir)

        if (!lockDir.isDirectory) {
            OfflineLogger.log(logTag, "ArchiveLogWorker - LogDir not exist")
            return Result.failure()
        }

        // listFiles returns null on an I/O error, so both null and an empty directory end the work
        // as a failure.
        val files = lockDir.listFiles()
        if (files.isNullOrEmpty()) {
            OfflineLogger.log(logTag, "ArchiveLogWorker - $logDir dir is empty")
            return Result.failure()
        }

        OfflineLogger.log(logTag, "ArchiveLogWorker - $logDir-files: ${files.contentToString()}")

        val compressedNamePrefix = inputData.getString("file_name_prefix")
        // Without a file_name_prefix input, the manufacturer and model form the first part of the
        // name.
        val deviceName = if (compressedNamePrefix.isNullOrEmpty()) {
            "${Build.MANUFACTURER}-${Build.MODEL}"
        } else {
            compressedNamePrefix
        }

        // Both name parts are trimmed and each single space becomes a dash. For example, prefix
        // "my device" and directory "app logs" give my-device-app-logs-<time>.tar.gz, and two
        // adjacent spaces yield two dashes.
        val srcDirName = lockDir.name
        // delete space for filename
        val compressedFileName =
            String.format(
                Locale.CHINA,
                "%s-%s-%s.tar.gz",
                deviceName.trim { it <= ' ' }.replace(" ".toRegex(), "-"),
                srcDirName.trim { it <= ' ' }.replace(" ".toRegex(), "-"),
                currentTime
            )

        // The archive is written into the parent of the log directory, outside the tree being
        // archived; a directory with no parent is rejected.
        val compressedFileDir = lockDir.parent
        if (compressedFileDir.isNullOrEmpty()) {
            OfflineLogger.log(logTag, "ArchiveLogWorker - $lockDir dir is root dir, can't archive")
            return Result.failure()
        }

        val compressedFile = File(compressedFileDir, compressedFileName)
        val dstFilePath = compressedFile.absolutePath

        if (archiveDirectory(dstFilePath, compressedFileDir, srcDirName) && compressedFile.exists() && compressedFile.length() > 0) {
            // The key is the bare file name and the value is the absolute path, the same key/value
            // shape that UploadWorker and CleanupWorker read from their input.
            val outputData = Data.Builder().putString(compressedFileName, dstFilePath).build()

            return Result.success(outputData)
        }

        OfflineLogger.logE(logTag, "ArchiveLogWorker - archiveDirectory failure, dir: $srcDirName")

        // 如果生成tar.gz失败，则尝试生成zip
        val zippedFileName = compressedFileName.replace("tar.gz", "zip")
        // The zip fallback only swaps the extension, and it is built from logDir directly rather
        // than from the parent and name as tar was.
        val zippedFile = File(compressedFileDir, zippedFileName)
        val zippedFilePath = zippedFile.absolutePath

        if (zipDirectory(zippedFilePath, logDir) && zippedFile.exists() && zippedFile.length() > 0) {
            val outputData = Data.Builder().putString(zippedFileName, zippedFile.absolutePath).build()

            return Result.success(outputData)
        }

        OfflineLogger.logE(logTag, "ArchiveLogWorker - zipDirectory failure, dir: $srcDirName")

        return Result.failure()
    }
}
