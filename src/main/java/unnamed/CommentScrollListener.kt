/*
 * Declares callbacks that scroll to the comment area or to a y position.
 */
package unnamed

interface CommentScrollListener {
    /**
     * 滚动到评论区
     */
    fun scrollToComment()

    /**
     * 滚动到指定y坐标
     */
    fun scrollY(y: Int)
}
