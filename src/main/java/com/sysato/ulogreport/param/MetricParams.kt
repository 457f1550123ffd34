/*
 * Builds a metric log report whose root params carry type and source, with setters that add SLI
 * data params and return this for chaining. Setters accumulate into typeSet, so calling the count
 * setter and then the gauge setter on one instance reports both SLI types.
 */
package com.sysato.ulogreport.param

import unnamed.ULogParams

class MetricParams @JvmOverloads constructor(source: String = "", type: String = "") : ULogParams<MetricParams>() {

    /**
     * Keeps insertion order and drops duplicates, so repeated setter calls never list a type
     * twice.
     */
    private val typeSet: MutableSet<String> by lazy {
        LinkedHashSet<String>()
    }

    init {
        addRootParam("type", type)
        addRootParam("source", source)
    }

    /**
     * For example, "user/info" becomes "/user/info", and "/user/info" is left unchanged.
     */
    private fun addLackPrefix(content: String, prefix: String): String {
        return if (!content.startsWith(prefix)) {
            prefix + content
        } else {
            content
        }
    }


    /**
     * 所有的slo上报
     * @param api 接口的path
     * @param value slo的值
     * @param result 接口请求的成功失败
     */
    fun setAllSliParams(api: String, value: Float, result: Boolean): MetricParams {
        typeSet.add("app_slo_gauge")
        typeSet.add("app_slo_count")
        // The default ", " separator gives "app_slo_gauge, app_slo_count".
        addDataParam("__sli_type__", typeSet.joinToString())
        addDataParam("__sli_gauge_api__", addLackPrefix(api, "/"))
        addDataParam("__sli_value__", value.toString())
        addDataParam("__sli_count_api__", addLackPrefix(api, "/"))
        // A successful request is reported as error code "0", and a failed one as "1".
        addDataParam("__sli_error_code__", if (result) "0" else "1")
        return this
    }

    /**
     * 只上报slo计数的上报
     * @param api 接口的path
     * @param result 接口请求的成功失败
     */
    fun setSliCountParams(api: String, result: Boolean): MetricParams {
        typeSet.add("app_slo_count")
        addDataParam("__sli_type__", typeSet.joinToString())
        addDataParam("__sli_count_api__", addLackPrefix(api, "/"))
        addDataParam("__sli_error_code__", if (result) "0" else "1")
        return this
    }

    /**
     * 只上报slo gauge的上报
     * @param api 接口的path
     * @param value slo的值
     */
    fun setSliGaugeParams(api: String, value: Float): MetricParams {
        typeSet.add("app_slo_gauge")
        addDataParam("__sli_type__", typeSet.joinToString())
        addDataParam("__sli_gauge_api__", addLackPrefix(api, "/"))
        addDataParam("__sli_value__", value.toString())
        return this
    }
}
