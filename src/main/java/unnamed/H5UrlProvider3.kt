package unnamed

/**
 * Fixed HTML page addresses for this provider; several end in an open query parameter and expect a
 * value to be appended.
 */
class H5UrlProvider3: H5UrlProvider {

    override fun getHelpFeedback() = "https://bfs-main.example/support/help.html"

    override fun getFeedbackH5() ="https://h5-main.example/feedback/index.html"

    override fun getShopProducts() = "https://bfs-main.example/shop/products.html"

    override fun getLegalH5() = "https://h5-main.example/legal.html"

    override fun getPrivacyH5() = "https://h5-main.example/privacy.html"

    /**
     * Ends with an empty nickName parameter, so the caller appends the nickname directly.
     */
    override fun getWeChatH5() = "https://h5.example/webchat.html?from=TAURUS&nickName="

    /**
     * The sn parameter is left empty for the caller to append the value.
     */
    override fun getKtvAuth() = "https://h5.example/karaoke/auth.html?sn="

    override fun getKugouAuth() = "https://h5.example/kugou/auth.html?sn="

    override fun getOrderListH5() = "https://shop.example/order/list"

    override fun getUnBindH5Page() = "https://h5-main.example/account-cancellation.html"

    override fun getLabPrivacyH5() = "https://h5-main.example/labPrivacy.html"

    override fun getMeasureReport() = "https://h5-main.example/training/evaluate.html"

    override fun getCertificateH5() = "https://h5-main.example/certificate.html"

    override fun getAdvanceH5() = "https://h5-main.example/advance.html"

    override fun getFrozenMemberH5() = "https://h5-main.example/membership/freeze.html"

    override fun getAgreementH5() = "https://h5-main.example/agreement.html"

    /**
     * isRenew=1 opens the membership purchase page in renewal mode.
     */
    override fun getMemberRenewH5() = "https://h5-main.example/membership/buy.html?isRenew=1"

    override fun getTrainSetting() = "https://h5-main.example/sportSetting.html"

    override fun getCompepteProfile() = "https://h5-main.example/onboarding/question.html"

    /**
     * taskName is appended by the caller.
     */
    override fun getEvaluation() = "https://h5-main.example/onboarding/evaluation.html?taskName="

    override fun getEvaluationExplain() = "https://h5-main.example/onboarding/evaluation/explain.html"

    override fun getEvaluationRule() = "https://h5-main.example/onboarding/evaluation/rule.html"

    override fun getRecommendCourse() = "https://h5-main.example/onboarding/recommend-animate.html"

    override fun memberBenefits() ="https://h5-main.example/membership/pure-equity.html"

    override fun getAccountRuleH5() = "https://h5-main.example/account-rule.html"

    /**
     * Returns the same page as getHelpFeedback.
     */
    override fun getVoiceGuideService() = "https://bfs-main.example/support/help.html"

    override fun getVoiceGuideIntroduce()= "https://h5-main.example/voice-assistant/introduction.html"

    override fun getVoiceGuideRule()= "https://h5-main.example/voice-assistant/rule.html"

    override fun getLoginTipH5() = "https://h5-main.example/login-tip.html"

    /**
     * Uses a different host from getMemberExchange for the same path.
     */
    override fun memberExchange() = "https://h5.example/membership/exchange.html"

    override fun getPoseRuleH5() = "https://h5-main.example/pose-rule.html"

    override fun getLevelExplain() = "https://h5-main.example/medal/level-explain.html"

    override fun getImageAnalysisH5() = "https://h5-main.example/image-collection.html"

    override fun getVirgoStorageSpace() = "https://h5-main.example/virgo/disk.html"

    override fun getMemberExchange(): String = "https://h5-main.example/membership/exchange.html"

    override fun getMemberExchangeSuccPage(): String = "https://h5-main.example/membership/buy-success.html"

    override fun getSensorRule() = "https://h5-main.example/agreements/sensor-rule.html"

    override fun getOnboardingInvitecode(): String = "https://h5-main.example/onboarding/invite-code.html"

    override fun getSharePhoto(): String = "https://h5-main.example/training/share/photo.html"
}
