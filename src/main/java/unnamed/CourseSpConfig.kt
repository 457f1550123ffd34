package unnamed

/**
 * One-time tips of the course detail page, kept per account; each reads true until it has been
 * turned off.
 */
object CourseSpConfig {

    var keyChallengeFriendsTips: Boolean
        get() = LocalSettings.getBooleanValue("key_challenge_friends_tips", true)
        set(value) = LocalSettings.setBooleanValue("key_challenge_friends_tips", value)

    var quickBackTips: Boolean
        get() = LocalSettings.getBooleanValue("key_quick_back_tips", true)
        set(value) = LocalSettings.setBooleanValue("key_quick_back_tips", value)
}
