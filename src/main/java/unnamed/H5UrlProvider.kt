/*
 * Declares the page address strings that an implementation must supply, mostly as read-only
 * properties. Most values are non-null, but levelExplain, certificateH5, memberExchange and
 * unBindH5Page are nullable, as are the results of both functions, so callers must check for null
 * there. memberExchange is declared both as a property and as a function, and Kotlin keeps the two
 * apart by whether the call has parentheses.
 */
package unnamed

interface H5UrlProvider {
    /**
     * 用户规则
     */
    val agreementH5: String

    /**
     * 隐私规则
     */
    val privacyH5: String

    /**
     * 微信授权链接
     */
    val weChatH5: String

    /**
     * 动作预备h5
     */
    val advanceH5: String

    val sensorRule: String

    /**
     * 用户好评
     */
    val evaluation: String

    /**
     * 用户体测报告
     */
    val measureReport: String

    /**
     * 私有云存储空间
     */
    val virgoStorageSpace: String

    /**
     * 商城商品列表
     */
    val shopProducts: String

    val evaluationExplain: String
    val recommendCourse: String
    val compepteProfile: String
    val trainSetting: String
    /**
     * ktvAuth and kugouAuth are nullable, unlike the entries above them, so a caller must check
     * for null before opening either.
     */
    val ktvAuth: String?
    val kugouAuth: String?
    val accountRuleH5: String
    val frozenMemberH5: String
    val imageAnalysisH5: String
    val poseRuleH5: String
    val loginTipH5: String
    val legalH5: String
    val feedbackH5: String
    val helpFeedback: String
    val onboardingInvitecode: String
    val memberRenewH5: String
    val memberExchangeSuccPage: String
    val orderListH5: String
    val labPrivacyH5: String
    val sharePhoto: String

    /**
     * 语音助手介绍
     */
    val voiceGuideIntroduce: String

    /**
     * 语音助手说明
     */
    val voiceGuideRule: String

    /**
     * 语音助手说明
     */
    val voiceGuideService: String
    val evaluationRule: String

    /**
     * 等级说明
     */
    val levelExplain: String?
    /** 证书 */
    val certificateH5: String?

    /**获取会员兑换列表页*/
    val memberExchange: String?

    /**获取会员福利*/
    fun memberBenefits(): String?

    fun memberExchange(): String?

    /**获取解绑微信页面*/
    val unBindH5Page: String?
}
