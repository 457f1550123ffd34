/*
 * Mutable, Serializable record for one splash item, with its text and links, display limits, start
 * and end times, optional button and local download state.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

data class SplashData(
    var modifyTime: Long = 0,
    var id: Int?,
    var code: String?,
    var name: String?,
    var link: String?,
    var bgImgUrl: String?,
    var title: String?,
    var desc: String?,
    var displayDuration: Int,//展示间隔的天数
    var displayNumberTimes: Int,//展示次数
    var localPath: String = "",//下载了之后的本地路径
    var startTime: Long,
    var endTime: Long,
    var downLoadFinished: Boolean? = null,//下载是否结束，文件已存在为true
    var isChoice: Boolean = false,
    var floatButton: SplashBtnData? = null,
    var videoUrl: String? = null,
    var status: String? = null
) : Serializable {

  /**
   * Computed on each read rather than stored: true whenever videoUrl is non-null, even if it is
   * empty.
   */
  val isVideo: Boolean
    get() = videoUrl != null

}
