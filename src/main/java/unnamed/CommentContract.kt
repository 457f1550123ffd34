/*
 * Declares comment loading: initCommentData takes the target's type, object id, record id and
 * optional cursor, key code, encryption flag and detail objects; two calls load data.
 */
package unnamed

import com.sysato.taurus_common.datasource.entity.DiaryDetailInfo
import com.sysato.taurus_common.datasource.entity.DynamicInfo

interface CommentContract {
    fun getCommentData()

    fun getMoreCommentData()

    fun initCommentData(
        commentType: String?,
        objectId: String?,
        keyCode: String? = null,
        cursor: String? = null,
        isEncryption: Boolean = false,
        recordId: String,
        dynamicInfo: DynamicInfo? = null,
        diaryDetailInfo: DiaryDetailInfo? = null
    )
}
