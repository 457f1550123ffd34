package unnamed

/**
 * Who the server picked for a magic class's stage show: the show type by name, the round item,
 * the pick's sequence and the picked users in their order.
 */
data class MagicStageShowResult(
    val stageShowType: String? = null,
    val roomItemId: Long = 0,
    val sequence: Long = 0,
    val roomId: Long = 0,
    val selectedUsers: List<SelectedUser>? = null
) {
    data class SelectedUser(
        val accountId: Long = 0,
        val username: String? = null,
        val avatarUrl: String? = null,
        val order: Int = 0
    )
}
