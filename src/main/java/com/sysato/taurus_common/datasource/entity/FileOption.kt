/*
 * Settings for saving a file: name, save path, directory code, suffix of files to clean, and
 * whether a same-named file is removed. Build it directly, through Builder.build(), which copies
 * every Builder field into a new FileOption, or through the companion build(block).
 */
package com.sysato.taurus_common.datasource.entity

/**
 * 文件配置
 */
class FileOption(
    var fileName: String? = null, //文件名称
    var fileSavePath: String? = null, //保存文件路径
    var saveDir: Int? = null, //保存文件位置
    var directoryFileType: String? = null, //需要清理的文件后缀名
    var removeSameNameFile: Boolean = true //保存相同名称文件是否清理
) {

    constructor(builder: Builder) : this(
        builder.fileName,
        builder.fileSavePath,
        builder.saveDir,
        builder.directoryFileType,
        builder.removeSameNameFile
    )



    class Builder(
        var fileName: String? = null, //文件名称
        var fileSavePath: String? = null, //保存文件路径
        var saveDir: Int? = null, //保存文件位置
        var directoryFileType: String? = null, //需要清理的文件后缀名
        var removeSameNameFile: Boolean = true //保存相同名称文件是否清理
    ) {

        fun build(): FileOption {
            return FileOption(this)
        }


    }

    companion object {

        @JvmStatic
        fun build(block: Builder.() -> Unit): FileOption {
            val builder = Builder()
            block(builder)
            return builder.build()
        }

    }
}
