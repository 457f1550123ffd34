/*
 * Supplies fixed web page addresses for the H5UrlProvider contract, each a constant string literal
 * returned on every access. Most are complete pages. A few end in an open query parameter, so
 * callers must append a value before loading them.
 */
package unnamed

class H5UrlProvider3: H5UrlProvider {

    override val helpFeedback = "https://bfs-main.example/support/help.html"

    override val feedbackH5 ="https://h5-main.example/feedback/index.html"

    override val shopProducts = "https://bfs-main.example/shop/products.html"

    override val legalH5 = "https://h5-main.example/legal.html"

    override val privacyH5 = "https://h5-main.example/privacy.html"

    /**
     * Ends with an empty nickName parameter, so the caller appends the user's nickname, ideally
     * URL-encoded.
     */
    override val weChatH5 = "https://h5.example/webchat.html?from=TAURUS&nickName="

    /**
     * Ends with an empty sn parameter, so the caller appends the device serial before opening.
     */
    override val ktvAuth = "https://h5.example/karaoke/auth.html?sn="

    /**
     * Built the same way as ktvAuth: the caller appends the sn value.
     */
    override val kugouAuth = "https://h5.example/kugou/auth.html?sn="

    override val orderListH5 = "https://shop.example/order/list"

    override val unBindH5Page = "https://h5-main.example/account-cancellation.html"

    override val labPrivacyH5 = "https://h5-main.example/labPrivacy.html"

    override val measureReport = "https://h5-main.example/training/evaluate.html"

    override val certificateH5 = "https://h5-main.example/certificate.html"

    override val advanceH5 = "https://h5-main.example/advance.html"

    override val frozenMemberH5 = "https://h5-main.example/membership/freeze.html"

    override val agreementH5 = "https://h5-main.example/agreement.html"

    /**
     * The isRenew=1 query is already set, so this opens the renewal flow rather than a first
     * purchase.
     */
    override val memberRenewH5 = "https://h5-main.example/membership/buy.html?isRenew=1"

    override val trainSetting = "https://h5-main.example/sportSetting.html"

    override val compepteProfile = "https://h5-main.example/onboarding/question.html"

    /**
     * The caller appends the task name after taskName= before loading.
     */
    override val evaluation = "https://h5-main.example/onboarding/evaluation.html?taskName="

    override val evaluationExplain = "https://h5-main.example/onboarding/evaluation/explain.html"

    override val evaluationRule = "https://h5-main.example/onboarding/evaluation/rule.html"

    override val recommendCourse = "https://h5-main.example/onboarding/recommend-animate.html"

    /**
     * Declared as a function rather than a property, so the contract lets implementations compute
     * it per call.
     */
    override fun memberBenefits() ="https://h5-main.example/membership/pure-equity.html"

    override val accountRuleH5 = "https://h5-main.example/account-rule.html"

    /**
     * Returns the same address as helpFeedback.
     */
    override val voiceGuideService = "https://bfs-main.example/support/help.html"

    override val voiceGuideIntroduce= "https://h5-main.example/voice-assistant/introduction.html"

    override val voiceGuideRule= "https://h5-main.example/voice-assistant/rule.html"

    override val loginTipH5 = "https://h5-main.example/login-tip.html"

    /**
     * The function form returns a URL on a different host from the memberExchange property below,
     * so callers get whichever one they invoke.
     */
    override fun memberExchange() = "https://h5.example/membership/exchange.html"

    override val poseRuleH5 = "https://h5-main.example/pose-rule.html"

    override val levelExplain = "https://h5-main.example/medal/level-explain.html"

    override val imageAnalysisH5 = "https://h5-main.example/image-collection.html"

    override val virgoStorageSpace = "https://h5-main.example/virgo/disk.html"

    override val memberExchange: String = "https://h5-main.example/membership/exchange.html"

    override val memberExchangeSuccPage: String = "https://h5-main.example/membership/buy-success.html"

    override val sensorRule = "https://h5-main.example/agreements/sensor-rule.html"

    override val onboardingInvitecode: String = "https://h5-main.example/onboarding/invite-code.html"

    override val sharePhoto: String = "https://h5-main.example/training/share/photo.html"
}
