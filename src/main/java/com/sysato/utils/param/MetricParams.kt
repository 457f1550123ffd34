/*
 * Builds metric log parameters for SLI reporting on top of LogParams. The constructor stores type
 * and source as root parameters, and each setter writes SLI fields as data parameters and returns
 * the same instance for chaining. Setter calls accumulate, so __sli_type__ lists every SLI kind
 * set on this instance so far.
 */
package com.sysato.utils.param

import unnamed.LogParams

class MetricParams @JvmOverloads constructor(source: String = "", type: String = ""): LogParams<MetricParams>() {

    /**
     * Keeps insertion order and drops duplicates, so setSliCountParams followed by
     * setSliGaugeParams gives "app_slo_count, app_slo_gauge" (joinToString uses ", ").
     */
    private val typeSet by lazy {
        linkedSetOf<String>()
    }

    init {
        setRootParam("type", type)
        setRootParam("source", source)
    }

    /**
     * Adds the prefix only when it is missing, so "user/info" becomes "/user/info" and
     * "/user/info" is left as is.
     */
    private fun addLackPrefix(content: String, prefix: String): String {
        if (!content.startsWith(prefix)) {
            return prefix + content
        }
        return content
    }

    fun setAllSliParams(api: String, value: Float, result: Boolean): MetricParams {
        typeSet.add("app_slo_gauge")
        typeSet.add("app_slo_count")
        setDataParam("__sli_type__", typeSet.joinToString())
        setDataParam("__sli_gauge_api__", addLackPrefix(api, "/"))
        setDataParam("__sli_value__", value.toString())
        setDataParam("__sli_count_api__", addLackPrefix(api, "/"))
        // A true result maps to error code "0" and a false result maps to "1".
        setDataParam("__sli_error_code__", if (result) "0" else "1")
        return this
    }

    fun setSliCountParams(api: String, result: Boolean): MetricParams {
        typeSet.add("app_slo_count")
        setDataParam("__sli_type__", typeSet.joinToString())
        setDataParam("__sli_count_api__", addLackPrefix(api, "/"))
        setDataParam("__sli_error_code__", if (result) "0" else "1")
        return this
    }

    fun setSliGaugeParams(api: String, value: Float): MetricParams {
        typeSet.add("app_slo_gauge")
        setDataParam("__sli_type__", typeSet.joinToString())
        setDataParam("__sli_gauge_api__", addLackPrefix(api, "/"))
        setDataParam("__sli_value__", value.toString())
        return this
    }
}
