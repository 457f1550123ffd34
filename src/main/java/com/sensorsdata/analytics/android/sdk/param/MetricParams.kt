/*
 * Builds the parameters for one SLI metric log entry. The constructor stores type and source as
 * root properties. Each setter adds its SLI kind (gauge, count or both) to a shared set, then
 * writes that set and its own fields as data properties. Because the set persists across calls,
 * calling setSliGaugeParams then setSliCountParams leaves __sli_type__ as "app_slo_gauge,
 * app_slo_count". Every setter returns this, so calls can be chained.
 */
package com.sensorsdata.analytics.android.sdk.param

/**
 * 指标数据 - 埋点(种类：__sli_type__)
 * */

class MetricParams @JvmOverloads constructor(source: String = "", type: String = "") : ULogParams<MetricParams>() {

    /**
     * A LinkedHashSet drops repeated kinds and keeps first-added order, so __sli_type__ never
     * lists a kind twice.
     */
    private val typeSet by lazy {
        LinkedHashSet<String>()
    }

    init {
        addRootProperty("type", type) // 设置根属性
        addRootProperty("source", source) // 设置根属性
    }

    // 缺少前缀时补上前缀
    private fun String.addLackPrefix(prefix:String):String{
        // For example, "user/info" becomes "/user/info", "/user/info" is unchanged, and "" becomes
        // "/".
        return if (!this.startsWith(prefix)) {
            prefix + this
        } else {
            this
        }
    }
    /**
     * 同时设置 gauge 与 count 两类 sli 参数
     */
    fun setAllSliParams(api: String, durationMills: Float, succeed: Boolean): MetricParams {
        typeSet.add("app_slo_gauge")
        typeSet.add("app_slo_count")

        addDataProperty("__sli_type__", typeSet.joinToString())           // sli指标维度 1.app_slo_gauge 2.app_slo_count
        // gauge
        addDataProperty("__sli_gauge_api__", api.addLackPrefix("/"))   // 请求接口
        // The duration is written with Float.toString, so 12.5f becomes "12.5".
        addDataProperty("__sli_value__", durationMills.toString())
        // count
        addDataProperty("__sli_count_api__", api.addLackPrefix("/"))   // 请求接口
        // Success is encoded as "0" and failure as "1".
        addDataProperty("__sli_error_code__", if (succeed) "0" else "1")

        return this
    }

    /**
     * 设置 count 类 sli 参数
     */
    fun setSliCountParams(api: String, succeed: Boolean): MetricParams {
        typeSet.add("app_slo_count")

        addDataProperty("__sli_type__", typeSet.joinToString())           // sli指标维度 1.app_slo_gauge 2.app_slo_count
        // count
        addDataProperty("__sli_count_api__", api.addLackPrefix("/"))   // 请求接口
        addDataProperty("__sli_error_code__", if (succeed) "0" else "1")

        return this
    }

    /**
     * 设置 gauge 类 sli 参数
     */
    fun setSliGaugeParams(api: String, durationMills: Float): MetricParams {
        typeSet.add("app_slo_gauge")

        addDataProperty("__sli_type__", typeSet.joinToString())           // sli指标维度 1.app_slo_gauge 2.app_slo_count
        // gauge
        addDataProperty("__sli_gauge_api__", api.addLackPrefix("/"))   // 请求接口
        addDataProperty("__sli_value__", durationMills.toString())
        return this
    }
}
