/*
 * Supplies the fixed H5 page addresses that the H5UrlProvider contract asks for. Each getter or
 * function returns a string literal, with no state or computation. The pages are spread across
 * several hosts. An address that ends in an empty query parameter works as a prefix: the caller
 * appends the value, such as a task name, a nickname or an sn value.
 */
package unnamed

class H5UrlProvider2 : H5UrlProvider {
    override val legalH5: String get() = "https://h5-app.example/legal.html"

    override val compepteProfile: String get() = "https://h5-app.example/onboarding/question.html"

    override val trainSetting: String get() = "https://h5-app.example/sportSetting.html"

    override val agreementH5: String get() = "https://h5-app.example/agreement.html"
    override val privacyH5: String get() = "https://h5-app.example/privacy.html"

    override val labPrivacyH5: String get() = "https://h5-app.example/labPrivacy.html"

    override val loginTipH5: String get() = "https://h5-app.example/login-tip.html"

    override val unBindH5Page: String get() = "https://h5-app.example/account-cancellation.html"

    override val poseRuleH5: String get() = "https://h5-app.example/pose-rule.html"

    override val accountRuleH5: String get() = "https://h5-app.example/account-rule.html"

    override val sensorRule: String get() = "https://h5-app.example/agreements/sensor-rule.html"

    override val evaluationRule: String get() = "https://h5-app.example/onboarding/evaluation/rule.html"

    override val recommendCourse: String
        get() = "https://h5-app.example/onboarding/recommend-animate.html"

    /**
     * Ends at taskName= so the caller appends the task name to complete the query.
     */
    override val evaluation: String get() = "https://h5-app.example/onboarding/evaluation.html?taskName="

    override val certificateH5: String get() = "https://h5-app.example/certificate.html"

    override val levelExplain: String get() = "https://h5-app.example/medal/level-explain.html"

    override val imageAnalysisH5: String get() = "https://h5-app.example/image-collection.html"

    /**
     * The from parameter is fixed here, and the nickname value is appended after nickName=.
     */
    override val weChatH5: String get() = "http://h5-common.example/webchat.html?from=TAURUS&nickName="

    override val voiceGuideIntroduce: String get() = "https://h5-app.example/voice-assistant/introduction.html"

    override val frozenMemberH5: String get() = "https://h5-app.example/membership/freeze.html"

    /**
     * Opens the buy page with isRenew fixed to 1.
     */
    override val memberRenewH5: String get() = "https://h5-app.example/membership/buy.html?isRenew=1"

    override val memberExchange: String get() = "https://h5-app.example/membership/exchange.html"

    override val sharePhoto: String get() = "https://h5-app.example/training/share/photo.html"

    override fun memberExchange(): String = "https://h5.example/membership/exchange.html"

    override fun memberBenefits(): String = "https://h5-app.example/membership/pure-equity.html"

    override val feedbackH5: String get() = "https://h5-app.example/feedback/index.html"

    override val helpFeedback: String get() = "http://h5-support.example/support/help.html"

    override val voiceGuideService: String get() = "http://h5-support.example/help.html"

    override val shopProducts: String get() = "http://h5-shop.example/shop/products.html"

    override val orderListH5: String get() = "http://h5-mp.example/order/list"

    override val voiceGuideRule: String get() = "https://h5-app.example/voice-assistant/rule.html"

    /**
     * This address and the next both end at sn=, so the caller appends the sn value.
     */
    override val kugouAuth: String get() = "https://h5.example/kugou/auth.html?sn="

    override val ktvAuth: String get() = "https://h5.example/karaoke/auth.html?sn="

    override val advanceH5: String get() = "https://h5-app.example/advance.html"

    override val memberExchangeSuccPage: String get() = "https://h5-app.example/membership/buy-success.html"

    override val measureReport: String get() = "https://h5-app.example/training/evaluate.html"

    override val evaluationExplain: String get() = "https://h5-app.example/onboarding/evaluation/explain.html"

    override val onboardingInvitecode: String get() = "https://h5-app.example/onboarding/invite-code.html"

    override val virgoStorageSpace: String get() = "https://h5-app.example/virgo/disk.html"
}
