/*
 * Collects logging key-value pairs in three separate maps (root, data and context) through
 * chainable put methods. The self-referencing type parameter lets each put return the concrete
 * subclass type, so chains keep access to subclass methods. The public maps return the backing
 * hash maps themselves typed as Map, so they reflect later writes.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject

open class LogParams<T : LogParams<T>> {

    val rootParams: Map<String, String?>
        get() = rootParamsMap

    val dataParams: Map<String, String?>
        get() = dataParamsMap

    val contextParams: Map<String, String?>
        get() = contextParamsMap

    private val rootParamsMap = hashMapOf<String, String?>()
    private val dataParamsMap = hashMapOf<String, String?>()
    private val contextParamsMap = hashMapOf<String, String?>()

    /**
     * Writes one pair into the given JSONObject, printing and swallowing any JSONException.
     */
    private fun addProperty(key: String, value: String, jsonObject: JSONObject) {
        try {
            jsonObject.put(key, value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    protected fun setContextParam(key: String, value: String?) {
        contextParamsMap[key] = value
    }

    protected fun setDataParam(key: String, value: String?) {
        dataParamsMap[key] = value
    }

    protected fun setRootParam(key: String, value: String?) {
        rootParamsMap[key] = value
    }

    /**
     * A null map adds nothing. An existing key is overwritten, so the last value written wins.
     */
    fun putContextProperties(properties: Map<String, String>?): T {
        properties?.let {
            for ((key, value) in it) {
                setContextParam(key, value)
            }
        }
        // This cast holds only when a subclass declares itself as T, for example class X :
        // LogParams<X>.
        @Suppress("UNCHECKED_CAST")
        return this as T
    }

    fun putContextProperty(key: String, value: String?): T {
        setContextParam(key, value)
        @Suppress("UNCHECKED_CAST")
        return this as T
    }

    //data config
    fun putDataProperties(properties: Map<String, String?>?): T {
        // Unlike the root and context variants, this accepts null values and stores them as
        // entries.
        properties?.let {
            for ((key, value) in it) {
                setDataParam(key, value)
            }
        }
        @Suppress("UNCHECKED_CAST")
        return this as T
    }

    fun putDataProperty(key: String, value: String?): T {
        setDataParam(key, value)
        @Suppress("UNCHECKED_CAST")
        return this as T
    }


    //root
    fun putRootProperties(properties: Map<String, String>?): T {
        properties?.let {
            for ((key, value) in it) {
                setRootParam(key, value)
            }
        }
        @Suppress("UNCHECKED_CAST")
        return this as T
    }

    fun putRootProperty(key: String, value: String?): T {
        setRootParam(key, value)
        @Suppress("UNCHECKED_CAST")
        return this as T
    }

}
