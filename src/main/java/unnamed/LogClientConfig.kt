package unnamed

import org.json.JSONObject

class LogClientConfig(
    /**
     * App Name
     */
    val appName: String,
    /**
     * 日志服务的接入地址
     */
    val endpoint: String,
    /**
     * 日志字段
     */
    val env: String,
    /**
     * 日志服务的项目名称
     */
    val project: String,
    /**
     * 日志服务的LogStore名称
     */
    val logStore: String,
    /**
     * STS Token provider
     */
    val provider: StsTokenProvider,

    /**
     * 页面记录 provider，可为空
     */
    val pageRecordProvider: PageRecordProvider? = null,
) {
    /**
     * 公共参数
     */
    var superProperties: JSONObject? = null

    /**
     * 日志等级，默认为 4
     */
    var logLevel = 4
}
