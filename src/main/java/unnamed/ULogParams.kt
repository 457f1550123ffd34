package unnamed

import org.json.JSONException
import org.json.JSONObject

/**
 * Universal log parameter builder with type-safe generic chaining.
 *
 * Manages three parameter categories: root params, data params and context params.
 *
 * @param T Self-referential type for method chaining
 */
open class ULogParams<T : ULogParams<T>> {

    /** Root-level parameters. */
    private val rootParams: HashMap<String, String?> = hashMapOf()

    /** Data parameters. */
    private val dataParams: HashMap<String, String?> = hashMapOf()

    /** Context parameters. */
    private val contextParams: HashMap<String, String?> = hashMapOf()

    /**
     * Adds a key-value pair directly to the JSON object.
     */
    private fun addProperty(key: String, value: String, jsonObject: JSONObject) {
        // A put failure is only printed, so that key is silently dropped and the chain goes on.
        try {
            jsonObject.put(key, value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Adds a parameter to the context params map.
     */
    protected fun addContextParam(key: String, value: String?) {
        // A repeated key overwrites the earlier value, and a null value is stored as a key with no
        // value.
        contextParams[key] = value
    }

    /**
     * Adds a parameter to the data params map.
     */
    protected fun addDataParam(key: String, value: String?) {
        dataParams[key] = value
    }

    /**
     * Adds a parameter to the root params map.
     */
    protected fun addRootParam(key: String, value: String?) {
        rootParams[key] = value
    }

    /**
     * Returns the live backing map, so later puts show through any reference held by callers.
     */
    fun getContextParams(): Map<String, String?> = contextParams

    fun getDataParams(): Map<String, String?> = dataParams

    fun getRootParams(): Map<String, String?> = rootParams

    /**
     * Adds multiple properties to context params.
     * @return This instance for chaining
     */
    fun putContextProperties(properties: Map<String, String>?): T {
        // A null map is ignored and the chain still returns this instance.
        properties?.forEach { (key, value) ->
            addContextParam(key, value)
        }
        // Unchecked cast: only correct when T is the concrete subclass itself, as the generic
        // bound intends.
        return this as T
    }

    /**
     * Adds a single property to context params.
     * @return This instance for chaining
     */
    fun putContextProperty(key: String, value: String?): T {
        addContextParam(key, value)
        return this as T
    }

    /**
     * Adds multiple properties to data params.
     * @return This instance for chaining
     */
    fun putDataProperties(properties: Map<String, String>?): T {
        // Entries are merged into existing data params, with later values winning on duplicate
        // keys.
        properties?.forEach { (key, value) ->
            addDataParam(key, value)
        }
        return this as T
    }

    /**
     * Adds a single property to data params.
     * @return This instance for chaining
     */
    fun putDataProperty(key: String, value: String?): T {
        addDataParam(key, value)
        return this as T
    }

    /**
     * Adds multiple properties to root params.
     * @return This instance for chaining
     */
    fun putRootProperties(properties: Map<String, String>?): T {
        // Same merge rule as the other groups: duplicates are overwritten, a null map adds
        // nothing.
        properties?.forEach { (key, value) ->
            addRootParam(key, value)
        }
        return this as T
    }

    /**
     * Adds a single property to root params.
     * @return This instance for chaining
     */
    fun putRootProperty(key: String, value: String?): T {
        addRootParam(key, value)
        return this as T
    }
}
