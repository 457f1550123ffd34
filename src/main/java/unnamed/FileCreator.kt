/*
 * Creates, copies, moves, deletes and saves files in an Android app's storage. Every public entry
 * point sits on the companion object and carries @JvmStatic. createFile picks a base directory
 * through getExternalDir or getInnerDir from a FileCopyOption; getInnerDir may first empty that
 * directory through checkAllocatableBytes. moveData tries a move or rename and otherwise falls
 * back to copyDir, which recurses and hands each regular file to copySdcardFile, reporting each
 * result through a callback. uriToFileApiQ writes the content URI's display name into the passed
 * option and then reuses createFile for the copy target.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.FileUtils
import android.os.ParcelFileDescriptor
import android.os.storage.StorageManager
import android.provider.OpenableColumns
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.file.Files

/**
 * Has no instance state; all behavior is in the FileOperations companion.
 */
class FileManager {

    /**
     * Keeps no fields, so each method depends only on its arguments and the methods can be called
     * in any order.
     */
    companion object FileOperations {
        /**
         * 获取外部存储目录：
         * 外部存储已挂载或不可移除时：
         * saveDir 为 1（缓存）时 return context.getExternalCacheDir()
         * 否则 return context.getExternalFilesDir(directoryFileType)
         *
         * 否则 if (innerDirInstead) 转向使用内部存储
         * return getInnerDir
         * else return null
         */
        private fun getExternalDir(context: Context, fileOption: FileCopyOption): File? {
            return try {
                val externalStorageState = Environment.getExternalStorageState()

                val externalStorageRemovable = Environment.isExternalStorageRemovable()

                val innerDirInstead = fileOption.innerDirInstead
                AppLogger.logE("getExternalDir:\nexternalStorageState: $externalStorageState\nisExternalStorageRemovable: $externalStorageRemovable\ninnerDirInstead: $innerDirInstead")

                // External storage is skipped only when it is both not mounted and removable;
                // non-removable storage is still used in other states, where the Context getters
                // can return null.
                if (Environment.MEDIA_MOUNTED != externalStorageState && externalStorageRemovable) {
                    if (innerDirInstead) {
                        // Falling back to internal storage also runs the free-space check in
                        // getInnerDir.
                        getInnerDir(context, fileOption)
                    } else {
                        null
                    }
                } else {
                    // A saveDir of 1 selects the cache directory; any other value selects the
                    // files directory.
                    if (fileOption.saveDir == 1) {
                        context.externalCacheDir
                    } else {
                        // directoryFileType names a type subdirectory; null gives the app's root
                        // external files directory.
                        context.getExternalFilesDir(fileOption.directoryFileType)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logE("getExternalDir: ${e.message}")
                // A null result makes createFile return null, the same as when storage is
                // unavailable.
                null
            }
        }

        /**
         * saveDir 为 1（缓存）: return context.getCacheDir()
         * 否则: return context.getFilesDir()
         * 返回前会检查可分配空间
         */
        private fun getInnerDir(context: Context, fileOption: FileCopyOption): File? {
            return try {
                val innerDir = if (fileOption.saveDir == 1) {
                    context.cacheDir
                } else {
                    context.filesDir
                }
                // When space is short, this can delete files under cacheDir or filesDir before the
                // directory is handed back to be written into.
                checkAllocatableBytes(context, innerDir, fileOption.deleteMaxCache)
                innerDir
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logE("getInnerDir: ${e.message}")
                null
            }
        }

        /**
         * Streams a local file into a content URI through the ContentResolver, reporting the
         * outcome to the callback.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun copyFilePathToContentUri(
            context: Context?,
            sourcePath: String? = null,
            targetUri: Uri? = null,
            callback: ((fromPath: String?, toPath: Uri?, success: Boolean) -> Unit)? = null
        ) {
            // Null or empty inputs report failure and return before any stream is opened.
            if (sourcePath.isNullOrEmpty() || targetUri == null) {
                callback?.invoke(sourcePath, targetUri, false)
                return
            }
            // An exception from openOutputStream propagates to the caller without the callback.
            val outputStream = context?.contentResolver?.openOutputStream(targetUri)
            // Opened outside the try, so a missing source throws FileNotFoundException to the
            // caller after the output stream opened above is closed.
            val inputStream = try {
                FileInputStream(sourcePath)
            } catch (e: Exception) {
                IoUtils.closeQuietly(outputStream)
                throw e
            }
            try {
                val byteArray = ByteArray(1024)
                var readLength: Int
                // read returns -1 at end of stream, which ends the loop. Only readLength bytes are
                // written, so a 1324-byte file becomes one 1024-byte chunk and one 300-byte chunk,
                // with no leftover buffer bytes.
                while (inputStream.read(byteArray).also { readLength = it } > 0) {
                    outputStream?.write(byteArray, 0, readLength)
                }
                callback?.invoke(sourcePath, targetUri, true)
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logE("copySdcardFile: ${e.message}")
                callback?.invoke(sourcePath, targetUri, false)
            } finally {
                // This runs after both the success and the failure callback, so both streams are
                // always closed.
                outputStream?.flush()
                IoUtils.closeQuietly(inputStream, outputStream)
            }
        }

        /**
         * 可分配空间小于 deleteMaxCache 时清空 fileDir 目录下的文件
         */
        @JvmStatic
        fun checkAllocatableBytes(context: Context?, fileDir: File, deleteMaxCache: Long) {
            try {
                if (context != null) {
                    // getUuidForPath and getAllocatableBytes need API 26, so on older devices this
                    // method does nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // A deleteMaxCache of zero or less turns the check off.
                        if (deleteMaxCache > 0L) {
                            val storageManager = context.getSystemService(StorageManager::class.java)
                            val uuid = storageManager.getUuidForPath(fileDir)
                            val availableBytes = storageManager.getAllocatableBytes(uuid)
                            AppLogger.log("checkAllocatableBytes:\navailableBytes: $availableBytes\ndeleteMaxCache: $deleteMaxCache")
                            // For example, with deleteMaxCache at 100 MB, 80 MB allocatable
                            // triggers the deletion and 120 MB leaves the directory alone.
                            if (availableBytes < deleteMaxCache) {
                                // Uses the default deleteCurrentDir of false, so files are removed
                                // but fileDir and its subdirectories stay.
                                deleteDirWithFile(fileDir)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // An exception from the StorageManager calls is logged and nothing is deleted.
                e.printStackTrace()
                AppLogger.logE("checkAllocatableBytes:\nfileDir: ${fileDir.path}\n${e.message}")
            }
        }

        /**
         * Returns the created file, or the prepared directory when no fileName is set, or null
         * when no base directory is found or any step throws.
         */
        @JvmStatic
        fun createFile(context: Context?, fileOption: FileCopyOption): File? {
            try {
                if (context != null) {
                    var targetDir = if (fileOption.useExternal) {
                        getExternalDir(context, fileOption)
                    } else {
                        getInnerDir(context, fileOption)
                    }
                    if (targetDir != null) {
                        val fileSavePath = fileOption.fileSavePath
                        if (!fileSavePath.isNullOrEmpty()) {
                            // fileSavePath is a relative subpath under the base, e.g. base files
                            // plus "img/tmp" gives files/img/tmp.
                            targetDir = File(targetDir.path, fileSavePath)
                        }
                        if (!targetDir.exists()) {
                            targetDir.mkdirs()
                        }

                        val fileName = fileOption.fileName
                        if (fileName.isNullOrEmpty()) {
                            // With no fileName the caller receives a directory, not a file.
                            return targetDir
                        }

                        val file = File(targetDir.path, fileName)
                        // Without removeSameNameFile an existing file is kept; createNewFile then
                        // returns false, and that same file is returned.
                        if (file.exists() && fileOption.removeSameNameFile) {
                            file.delete()
                        }
                        file.createNewFile()
                        return file
                    }
                }
                return null
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logE("createFile: ${e.message}")
                return null
            }
        }

        /**
         * Deletes files recursively; directories are removed only when deleteCurrentDir is true.
         */
        @JvmStatic
        fun deleteDirWithFile(file: File?, deleteCurrentDir: Boolean = false) {
            try {
                // A null or nonexistent path does nothing.
                if (file != null && file.exists()) {
                    if (file.isDirectory) {
                        // listFiles returns null on an I/O error, and then the children are
                        // skipped.
                        val listFiles = file.listFiles()
                        if (listFiles != null) {
                            for (deleteFile in listFiles) {
                                AppLogger.log("deleteDirWithFile:\nfile.isFile: ${deleteFile.isFile}\nfile.isDirectory: ${deleteFile.isDirectory}\nfileName: ${deleteFile.name}\ndeleteCurrentDir: $deleteCurrentDir")
                                if (deleteFile.isFile) {
                                    deleteFile.delete()
                                } else if (deleteFile.isDirectory) {
                                    // The flag is passed down, so with true each subdirectory is
                                    // emptied before it is deleted. File.delete fails on a
                                    // directory that is not empty.
                                    deleteDirWithFile(deleteFile, deleteCurrentDir)
                                }
                            }
                        }
                        if (deleteCurrentDir) {
                            file.delete()
                        }
                    } else {
                        // A plain file is deleted whatever the flag says.
                        file.delete()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logE("deleteDirWithFile:\ndeleteFilePath: ${file?.path}\n${e.message}")
            }
        }

        /**
         * Moves source to target and reports through the callback. When a copy is made instead,
         * the callback runs once for each copied file.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun moveData(
            source: File? = null,
            target: File? = null,
            callback: ((fromFile: String?, toFile: String?, success: Boolean) -> Unit)? = null
        ) {
            if (source == null || target == null) {
                callback?.invoke(source?.path, target?.path, false)
                return
            }
            // An empty target directory is removed so that it counts as absent and the move or
            // rename path is taken.
            if (target.exists() && target.isDirectory) {
                val targetDirFileList = target.list()
                if (targetDirFileList.isNullOrEmpty()) {
                    target.delete()
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppLogger.log("moveData: Above O")
                val sourcePath = source.toPath()
                val targetPath = target.toPath()
                // An existing target (a file or a non-empty directory) makes the method copy into
                // it, and the source is left in place.
                if (target.exists()) {
                    copyDir(source.path, target.path, callback)
                } else {
                    try {
                        // Files.move without options throws if the target exists or if it cannot
                        // move a directory across file systems; those cases copy instead.
                        Files.move(sourcePath, targetPath)
                        AppLogger.log("Files move success")
                        callback?.invoke(source.path, target.path, true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppLogger.logE("Files move: ${e.message}")
                        // After this fallback the source is still present.
                        copyDir(source.path, target.path, callback)
                    }
                }
            } else {
                AppLogger.log("moveData: Below O")
                if (target.exists()) {
                    copyDir(source.path, target.path, callback)
                } else {
                    try {
                        AppLogger.log("source renameTo")
                        // renameTo reports failure by returning false rather than throwing, and
                        // that result is passed to the callback.
                        val renamed = source.renameTo(target)
                        callback?.invoke(source.path, target.path, renamed)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppLogger.logE("source renameTo: ${e.message}")
                        callback?.invoke(source.path, target.path, false)
                    }
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun saveBitmapFile(
            context: Context?,
            bitmap: Bitmap? = null,
            file: File? = null,
            quality: Int = 100,
            compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
        ): FileSaveResult {
            // A null argument gives a result with only saveError set.
            if (context == null || bitmap == null || file == null) {
                return FileSaveResult(saveError = "params exist null: \ncontext: $context \nbitmap: $bitmap \nfile: $file")
            }
            var outputStream: FileOutputStream? = null
            return try {
                // FileOutputStream creates the file or truncates an existing one.
                outputStream = FileOutputStream(file.absolutePath)
                // The return value of compress becomes saveStatus; the size is whatever length
                // the file has.
                val compressed = bitmap.compress(compressFormat, quality, outputStream)
                FileSaveResult(saveStatus = compressed, savedFile = file, savedSize = file.length())
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logE("saveBitmapFile: ${e.message}")
                // savedFile is set on failure too, so callers must check saveError. The file may
                // be left partly written.
                FileSaveResult(savedFile = file, saveError = e.message)
            } finally {
                outputStream?.flush()
                IoUtils.closeQuietly(outputStream)
            }
        }

        /**
         * Compresses a bitmap into a content URI opened in "w" mode through its file descriptor.
         */
        @JvmStatic
        fun saveBitmapUri(
            context: Context?,
            bitmap: Bitmap? = null,
            uri: Uri? = null,
            quality: Int = 100,
            compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
        ): FileSaveResult {
            if (context == null || bitmap == null || uri == null) {
                return FileSaveResult(saveError = "params exist null: \ncontext: $context \nbitmap: $bitmap \nuri: $uri")
            }
            var outputStream: FileOutputStream? = null
            var parcelFileDescriptor: ParcelFileDescriptor? = null
            return try {
                parcelFileDescriptor = context.contentResolver.openFileDescriptor(uri, "w")
                // If openFileDescriptor returns null, constructing the stream throws, and the
                // catch below returns an error result.
                outputStream = FileOutputStream(parcelFileDescriptor?.fileDescriptor)
                bitmap.compress(compressFormat, quality, outputStream)
                // statSize is -1 when the descriptor is not a regular file, such as a pipe.
                FileSaveResult(saveStatus = true, savedUri = uri, savedSize = parcelFileDescriptor?.statSize)
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logE("saveBitmapUri: ${e.message}")
                FileSaveResult(savedUri = uri, saveError = e.message)
            } finally {
                outputStream?.flush()
                // The stream is closed before the descriptor it wraps.
                IoUtils.closeQuietly(outputStream, parcelFileDescriptor)
            }
        }

        /**
         * Copies a content URI into a local file built from fileOption, or maps a file URI
         * directly to a File.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun uriToFileApiQ(context: Context, uri: Uri, fileOption: FileCopyOption? = null): File? {
            val fileBuilder = fileOption
            val path = uri.path
            // A missing option returns null, and so does a URI with no path, even when it has the
            // content scheme.
            if (fileBuilder == null || path.isNullOrEmpty()) {
                return null
            }
            val scheme = uri.scheme
            if (scheme != null) {
                when {
                    scheme == ContentResolver.SCHEME_CONTENT -> {
                        AppLogger.log("uriToFileApiQ SCHEME_CONTENT")
                        var cursor: Cursor? = null
                        var inputStream: InputStream? = null
                        var outputStream: FileOutputStream? = null
                        return try {
                            cursor = context.contentResolver?.query(uri, null, null, null, null)
                            // Only the first row of the query is read; an empty cursor returns
                            // null.
                            if (cursor?.moveToNext() == true) {
                                // getColumnIndex gives -1 when the column is absent; getString
                                // then throws and the catch returns null.
                                val displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                                // File(it).name keeps only the last path segment, e.g. "a/b/c.jpg"
                                // becomes "c.jpg". "." and ".." become null, so createFile returns
                                // the directory, opening it for output throws, and the result is
                                // null. The caller's option is modified here.
                                fileBuilder.fileName = displayName?.let { File(it).name }?.takeIf { it != "." && it != ".." }
                                inputStream = context.contentResolver?.openInputStream(uri)
                                if (inputStream == null) {
                                    return null
                                }
                                val file = createFile(context = context, fileOption = fileBuilder)
                                outputStream = FileOutputStream(file)
                                // android.os.FileUtils.copy exists from API 29.
                                FileUtils.copy(inputStream, outputStream)
                                file
                            } else {
                                null
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            AppLogger.logE("uriToFileApiQ SCHEME_CONTENT: ${e.message}")
                            null
                        } finally {
                            outputStream?.flush()
                            IoUtils.closeQuietly(cursor, outputStream, inputStream)
                        }
                    }
                    scheme == ContentResolver.SCHEME_FILE -> {
                        AppLogger.log("uriToFileApiQ SCHEME_FILE")
                        // The path is wrapped in a File as is, with no copy and no existence
                        // check.
                        return File(path)
                    }
                    else -> {
                        // Any other scheme gives null.
                        return null
                    }
                }
            }
            return null
        }

        /**
         * 文件拷贝
         */
        @JvmStatic
        @Throws(IOException::class)
        private fun copyDir(
            sourcePath: String?,
            targetPath: String?,
            callback: ((fromPath: String?, toPath: String?, success: Boolean) -> Unit)?
        ) {
            if (sourcePath.isNullOrEmpty() || targetPath.isNullOrEmpty()) {
                callback?.invoke(sourcePath, targetPath, false)
                return
            }
            val sourceFile = File(sourcePath)
            // A missing source returns silently, without the callback.
            if (!sourceFile.exists()) {
                return
            }
            // listFiles returns null when the source is not a directory, and then nothing is
            // copied.
            val listFiles = sourceFile.listFiles()
            if (listFiles != null) {
                val targetFile = File(targetPath)
                if (!targetFile.exists()) {
                    targetFile.mkdirs()
                }
                for (i in listFiles.indices) {
                    val file = listFiles[i]
                    if (file.isDirectory) {
                        // The trailing slash on both paths is dropped when they are turned into
                        // File objects, so the nested paths still join correctly.
                        copyDir(
                            sourcePath = "${listFiles[i].path}/",
                            targetPath = "${File(targetPath, listFiles[i].name).path}/",
                            callback = callback
                        )
                    } else {
                        // Each file is copied on its own, so the callback runs once per file. An
                        // IOException thrown while opening streams stops the remaining files.
                        copySdcardFile(listFiles[i].path, File(targetPath, listFiles[i].name).path, callback)
                    }
                }
            }
        }

        /**
         * Copies one file byte for byte and reports the result once through the callback.
         */
        @Throws(IOException::class)
        private fun copySdcardFile(
            sourcePath: String?,
            targetPath: String?,
            callback: ((fromPath: String?, toPath: String?, success: Boolean) -> Unit)?
        ) {
            if (sourcePath.isNullOrEmpty() || targetPath.isNullOrEmpty()) {
                callback?.invoke(sourcePath, targetPath, false)
                return
            }
            val inputStream = FileInputStream(sourcePath)
            // Both streams are opened outside the try, so a failure here propagates as IOException
            // without the callback; if the output fails, the input stream is closed first.
            val outputStream = try {
                // An existing target file is truncated before being written.
                FileOutputStream(targetPath)
            } catch (e: Exception) {
                IoUtils.closeQuietly(inputStream)
                throw e
            }
            try {
                val byteArray = ByteArray(1024)
                var readLength: Int
                while (inputStream.read(byteArray).also { readLength = it } > 0) {
                    outputStream.write(byteArray, 0, readLength)
                }
                callback?.invoke(sourcePath, targetPath, true)
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logE("copySdcardFile: ${e.message}")
                callback?.invoke(sourcePath, targetPath, false)
            } finally {
                outputStream.flush()
                IoUtils.closeQuietly(inputStream, outputStream)
            }
        }

    }
}
