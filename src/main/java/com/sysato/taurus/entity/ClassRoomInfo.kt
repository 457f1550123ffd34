/*
 * Serializable room description with subject, room id and code, plus optional course content,
 * sport-mode video and music list; only the last two can be reassigned.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class ClassRoomInfo(
    val subjectId: String?,
    val roomId: Long?,
    val code: String?,
    val contentInfo: NewCourseDetailInfo.ContentInfo? = null,
    var portableSportModeVideo: PortableSportModeVideo? = null,
    var musics: List<MusicInfo>? = null,
) : Serializable
