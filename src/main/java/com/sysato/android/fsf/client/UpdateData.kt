/*
 * Holds one update check's state: whether an update exists, its token, log, date, type and state
 * codes, download progress, and per-app UpdateAppData keyed by string. @Keep stops code shrinking
 * from removing or renaming it.
 */
package com.sysato.android.fsf.client

import androidx.annotation.Keep

@Keep
data class UpdateData(
  /**
   * 是否存在更新
   */
  var hasUpdate: Boolean = false,
  /**
   * 更新 token
   */
  var token: String? = null,
  /**
   * 更新日志
   */
  var releaseLog: String? = null,
  /**
   * 发布日期
   */
  var releaseDate: Long = 0,
  /**
   * 更新类型
   */
  var updateType: Int = 2,
  /**
   * 更新状态
   */
  var state: Int = 0,
  /**
   * 已下载的数量
   */
  var downloadedSize: Long = 0,
  /**
   * 要下载的总数量
   */
  var totalSize: Long = 0,
  /**
   * 端侧App更新数据
   */
  var appDatas: Map<String, UpdateAppData>? = null
)
