/*
 * Keeps comment drafts in one process-wide map shared by every instance, keyed by joining user,
 * content, comment and reply ids. Reading a draft also removes it, and clearDraft empties the map
 * for all users.
 */
package unnamed

import java.util.HashMap

class CommentDraftCache {
    companion object {
        private val commentDrafts = HashMap<String, BaseContentItem>()

        val mDraftData: HashMap<String, BaseContentItem>
            get() = commentDrafts

        fun clearDraft() {
            mDraftData.clear()
        }
    }

    private fun getCommentDraft(key: String): BaseContentItem? {
        // Reading removes the requested draft, so a second read returns
        // null.
        return commentDrafts[key].apply {
            commentDrafts.remove(key)
        }
    }

    /**
     * Null comment or reply ids are skipped, so userId "u1" with contentId "c2" gives the key
     * "u1c2". A null contentId is appended as the text "null".
     */
    private fun getKey(userId: String, contentId: String?, commentId: String?, replayId: String?): String {
        val sb = StringBuilder()
        sb.append(userId)
        sb.append(contentId)
        if (commentId != null) {
            sb.append(commentId)
        }
        if (replayId != null) {
            sb.append(replayId)
        }
        return sb.toString()
    }

    private fun saveComment(key: String, draft: BaseContentItem) {
        // An existing draft under the same key is replaced.
        commentDrafts[key] = draft
    }

    /**
     *
     * @param userId 用户ID
     * @param contentId 内容id
     * @param commentId 评论id
     * @param replayId 回复id
     * @param data 草稿
     */
    fun saveComment(
        userId: String,
        contentId: String?,
        commentId: String?,
        replayId: String?,
        data: BaseContentItem
    ) {
        val key = getKey(userId, contentId, commentId, replayId)
        saveComment(key, data)
    }

    fun getCommentDraft(userId: String, contentId: String?, commentId: String?, replayId: String?): BaseContentItem? {
        return getCommentDraft(getKey(userId, contentId, commentId, replayId))
    }
}
