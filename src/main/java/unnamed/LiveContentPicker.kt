/*
 * Picks live content ids from comma-separated account and content lists read from remote config on
 * every call. isLiveSpecial is true only when both the current user's account id and the content
 * id are listed. getNextContent cycles round-robin through the content list and remembers its last
 * pick in memory.
 */
package unnamed

/**
 * 直播视频源选取
 */
object LiveContentPicker {
    /**
     * Lets an unlisted contentId still advance from the previous pick instead of restarting.
     */
    private var lastContentId: String? = null

    fun isLiveSpecial(contentId: String?): Boolean {
        contentId ?: return false
        if (contentId.isEmpty()) return false
        val specialAccounts = getAccountList()
        val specialContents = getContentList()
        val user = UserSession.getInstance().userInfo
        return specialAccounts.contains(user.accountId) && specialContents.contains(contentId)
    }

    fun getNextContent(contentId: String?): String? {
        val contents = getContentList()
        if (contents.isEmpty()) return null
        val nextContentId: String
        // Example with list [a,b,c]: c wraps to a; b gives c; an unlisted x with last pick a gives
        // b, and with no last pick gives a.
        if (contents.contains(contentId)) {
            val index = contents.indexOf(contentId)
            nextContentId = if (index == contents.size - 1) {
                contents[0]
            } else {
                contents[index + 1]
            }
        } else {
            if (lastContentId.isNullOrEmpty()) {
                nextContentId = contents[0]
            } else {
                val index = contents.indexOf(lastContentId)
                // 如果找不到这个id或者正好是最后一个
                nextContentId = if (index < 0 || index == contents.size - 1) {
                    contents[0]
                } else {
                    contents[index + 1]
                }
            }
        }
        lastContentId = nextContentId
        return nextContentId
    }

    private fun getAccountList(): List<String> {
        val list = arrayListOf<String>()
        val cs = RemoteConfigProxy.getString("live__custom_accounts", "")
        if (cs.isNotEmpty()) {
            // split keeps surrounding spaces and empty pieces, so ids must match the config text
            // exactly.
            list.addAll(cs.split(","))
        }
        return list
    }

    private fun getContentList(): List<String> {
        val list = arrayListOf<String>()
        val cs = RemoteConfigProxy.getString("live__custom_contents", "")
        if (cs.isNotEmpty()) {
            list.addAll(cs.split(","))
        }
        return list
    }
}
