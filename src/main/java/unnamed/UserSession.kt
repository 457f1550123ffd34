package unnamed

/**
 * The training-side session of the signed-in user, kept by [UserInfoRepository].
 */
object UserSession {

    @get:JvmName("instance")
    val instance: UserInfoRepository
        get() = UserInfoRepository.getInstance()

    @JvmStatic
    fun getInstance(): UserInfoRepository = UserInfoRepository.getInstance()
}
