/*
 * Implements H5UrlProvider by returning a fixed web address for each named page, so callers reach
 * pages such as membership, onboarding, agreements and help through the interface instead of
 * writing the strings themselves. Every member is a parameterless getter or function with no state
 * behind it, and each call returns the same literal, so any instance behaves like any other and
 * nothing needs initialising. A few addresses end in an open query parameter (nickName, sn,
 * taskName) and expect the caller to append the value; the rest are complete as returned.
 */
package unnamed

class H5Urls : H5UrlProvider {
    /**
     * Returns an address with no query string, so the page gets no user context from the address
     * itself.
     */
    override fun memberBenefits(): String {
        return "https://h5.example/membership/pure-equity.html"
    }

    /**
     * Shares its page path with the memberExchange property below but uses a different host, so
     * which page a caller reaches depends on whether it calls this function or reads the property.
     */
    override fun memberExchange(): String {
        return "https://web.example/membership/exchange.html"
    }

    override val memberExchange: String
        get() = "https://h5.example/membership/exchange.html"

    override val virgoStorageSpace: String
        get() = "https://h5.example/virgo/disk.html"

    override val certificateH5: String
        get() = "https://h5.example/certificate.html"

    override val orderListH5: String
        get() = "http://mp.example/order/list"

    override val agreementH5: String
        get() = "https://h5.example/agreement.html"

    /**
     * Ends with a fixed from parameter followed by an empty nickName value, so whatever string the
     * caller appends becomes the nickname; the caller must apply any URL encoding itself.
     */
    override val weChatH5: String
        get() = "http://common.example/webchat.html?from=TAURUS&nickName="

    /**
     * The query already carries isRenew=1, so callers append nothing to reach this variant of the
     * buy page.
     */
    override val memberRenewH5: String
        get() = "https://h5.example/membership/buy.html?isRenew=1"

    override val frozenMemberH5: String
        get() = "https://h5.example/membership/freeze.html"

    override val trainSetting: String
        get() = "https://h5.example/sportSetting.html"

    override val memberExchangeSuccPage: String
        get() = "https://h5.example/membership/buy-success.html"

    override val shopProducts: String
        get() = "http://shop.example/shop/products.html"

    override val measureReport: String
        get() = "https://h5.example/training/evaluate.html"

    override val voiceGuideRule: String
        get() = "https://h5.example/voice-assistant/rule.html"

    override val voiceGuideIntroduce: String
        get() = "https://h5.example/voice-assistant/introduction.html"

    /**
     * 问卷
     */
    override val compepteProfile: String
        get() = "https://h5.example/onboarding/question.html"

    /**
     * 绑定码
     */
    override val onboardingInvitecode: String
        get() = "https://h5.example/onboarding/invite-code.html"

    /**
     * 推荐课程
     */
    override val recommendCourse: String
        get() = "https://h5.example/onboarding/recommend-animate.html"

    /**
     * 评估
     */
    override val evaluation: String
        get() = "https://h5.example/onboarding/evaluation.html?taskName="

    /**
     * 评估说明
     */
    override val evaluationExplain: String
        get() = "https://h5.example/onboarding/evaluation/explain.html"

    /**
     * 评估规则说明
     */
    override val evaluationRule: String
        get() = "https://h5.example/onboarding/evaluation/rule.html"

    /**
     * 等级说明
     */
    override val levelExplain: String
        get() = "https://h5.example/medal/level-explain.html"

    /**
     * ktv
     */
    override val ktvAuth: String
        get() = "https://web.example/karaoke/auth.html?sn="

    /**
     * 酷狗
     */
    override val kugouAuth: String
        get() = "https://web.example/kugou/auth.html?sn="

    /**
     * 隐私协议
     */
    override val labPrivacyH5: String
        get() = "https://h5.example/labPrivacy.html"

    /**
     * 注销账号
     */
    override val unBindH5Page: String
        get() = "https://h5.example/account-cancellation.html"

    override val loginTipH5: String
        get() = "https://h5.example/login-tip.html"

    /**
     * 帮助与反馈
     */
    override val helpFeedback: String
        get() = "http://support.example/support/help.html"

    /**
     * 反馈
     */
    override val feedbackH5: String
        get() = "https://h5.example/feedback/index.html"

    /**
     * 帐号规则说明
     */
    override val accountRuleH5: String
        get() = "https://h5.example/account-rule.html"

    override val advanceH5: String
        get() = "https://h5.example/advance.html"

    /**
     * 人体规则协议
     */
    override val poseRuleH5: String
        get() = "https://h5.example/pose-rule.html"

    /**
     * Uses the same host and scheme as helpFeedback and differs from it only in path.
     */
    override val voiceGuideService: String
        get() = "http://support.example/help.html"

    override val sharePhoto: String
        get() = "https://h5.example/training/share/photo.html"

    /**
     * 隐私政策
     */
    override val privacyH5: String
        get() = "https://h5.example/privacy.html"

    /**
     * 传感器使用协议
     */
    override val sensorRule: String
        get() = "https://h5.example/agreements/sensor-rule.html"

    /**
     * 图片分析H5
     */
    override val imageAnalysisH5: String
        get() = "https://h5.example/image-collection.html"

    override val legalH5: String
        get() = "https://h5.example/legal.html"
}
