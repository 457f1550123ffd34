/*
 * Carries the settings for a file copy as mutable properties, with defaults such as saveDir 2 and
 * deleteMaxCache 10 * 2^20 = 10,485,760. An instance comes either from the data-class constructor
 * or from the companion build function. That function runs a configuration lambda on a Builder and
 * copies its fields across. The Builder's useExternalFirst lands in useExternal.
 */
package unnamed

data class FileCopyOption(
    var fileName: String? = null,
    var fileSavePath: String? = null,
    var saveDir: Int = 2,
    var directoryFileType: String? = null,
    var removeSameNameFile: Boolean = true,
    var useExternal: Boolean = true,
    var innerDirInstead: Boolean = true,
    var deleteMaxCache: Long = 10 * (1L shl 20) // 10 * (1 << 20)
) {
    companion object {
        @JvmStatic
        fun build(block: Builder.() -> Unit): FileCopyOption {
            val builder = Builder()
            block.invoke(builder)
            return builder.build()
        }
    }

    /**
     * Private, so only Builder.build calls it; it reads the builder once, and later changes to the
     * builder do not reach the result.
     */
    private constructor(builder: Builder): this(
        fileName = builder.fileName,
        fileSavePath = builder.fileSavePath,
        saveDir = builder.saveDir,
        directoryFileType = builder.directoryFileType,
        removeSameNameFile = builder.removeSameNameFile,
        useExternal = builder.useExternalFirst,
        innerDirInstead = builder.innerDirInstead,
        deleteMaxCache = builder.deleteMaxCache
    )

    class Builder(
        var fileName: String? = null,
        var fileSavePath: String? = null,
        var saveDir: Int = 2,
        var directoryFileType: String? = null,
        var removeSameNameFile: Boolean = true,
        var useExternalFirst: Boolean = true,
        var innerDirInstead: Boolean = true,
        var deleteMaxCache: Long = 10 * (1L shl 20) // 10 * (1 << 20)
    ) {
        fun build(): FileCopyOption = FileCopyOption(this)
    }

    /**
     * Replaces the generated toString and labels the output FileOption, while equals and hashCode
     * stay generated.
     */
    override fun toString(): String {
        return "FileOption(fileName=$fileName, fileSavePath=$fileSavePath, saveDir=$saveDir, directoryFileType=$directoryFileType, removeSameNameFile=$removeSameNameFile, useExternal=$useExternal, innerDirInstead=$innerDirInstead, deleteMaxCache=$deleteMaxCache)"
    }
}
