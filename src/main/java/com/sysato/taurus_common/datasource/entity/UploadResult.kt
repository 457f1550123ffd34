package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

/**
 * @function 上传返回结果
 */
data class UploadResult(
  val fileKey: String? = null,
  val url: String? = null,
  val tag: String? = null
) : Serializable
