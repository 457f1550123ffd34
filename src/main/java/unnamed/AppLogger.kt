/*
 * Adapts the Paho MQTT v5 Logger interface onto AppLog and filters each call against a numeric
 * threshold taken from remote config. The threshold sits in the companion, so every instance
 * shares it. It is read when the companion initialises and again after each successful config
 * fetch. Each logging method checks isLoggable with a fixed level, builds one line with formatMsg
 * and picks an AppLog priority: config and fine go to d, finer and finest to v, info to i, warning
 * to w, severe to e. Until initialise or setResourceName runs, resourceName is null and the label
 * in each line prints as null.
 */
package unnamed

import com.sysato.remoteconfig.RemoteConfigService
import java.text.MessageFormat
import java.util.MissingResourceException
import java.util.ResourceBundle
import org.eclipse.paho.mqttv5.client.logging.Logger

/**
 * paho logger
 * 打印log使用 trace,fine,finer,finest,warning,severe 方法的时候， level <-> tag 对应关系见下面数值大小
 */
public class AppLogger : Logger {

    companion object {
        /**
         * Tag for all Paho output and for the threshold-update and fetch-failure lines.
         */
        private const val TAG = "MqttLogger"

        /** Plain app log lines written under this class's name, apart from the paho logging. */
        @JvmStatic
        fun log(msg: String?) = AppLog.info(msg)

        /**
         * These helpers write straight to AppLog without consulting logLevel. Here msg is handed
         * in as the argument of a "%s" format, so msg itself is never used as the format string.
         */
        @JvmStatic
        fun log(tag: String, msg: String?) = AppLog.info(tag, "%s", msg)

        @JvmStatic
        fun i(msg: String?) = AppLog.info(msg)

        @JvmStatic
        fun i(tag: String, format: String?, vararg args: Any?) = AppLog.info(tag, format, *args)

        @JvmStatic
        fun logE(msg: String?) = AppLog.error(msg)

        /**
         * Same "%s" wrapping as log(tag, msg), at error priority.
         */
        @JvmStatic
        fun logE(tag: String, msg: String?) = AppLog.error(tag, "%s", msg)

        // SEVERE = 1 (most severe)
        // WARNING = 2
        // INFO = 3
        // CONFIG = 4
        // FINE = 5
        // FINER = 6
        // FINEST = 7 (least severe)
        private var logLevel: Int = 4

        /**
         * Runs once, on first use of the companion. The callback re-reads the threshold after
         * every successful fetch. The direct call below sets it before any fetch completes, so the
         * initial 4 is not left in place until then.
         */
        init {
            RemoteConfigService.addFetchCallback(object : FetchCallback {
                override fun onSuccess() {
                    updateLogLevel()

                }

                // A failed fetch leaves logLevel as it was and only reports the error.
                override fun onFailed(errorMsg: String) {
                    AppReportLogger.logE(TAG, "fetchAndActivate onFailed: $errorMsg")
                }
            })
            updateLogLevel()
        }

        private fun updateLogLevel() {
            // Example: a value of 6 lets finer through but still drops finest, while 0 or 9 is out
            // of range and becomes 4.
            val configLevel = RemoteConfigProxy.getInt("key_paho_log_level", 4)
            // out-of-range config values fall back to CONFIG
            logLevel = if (configLevel in 1..7) configLevel else 4
            AppLog.i(TAG, "updateLogLevel - logLevel: $logLevel, configLevel: $configLevel")

        }
    }

    /**
     * The name of the resource bundle containing localised messages
     */
    private var bundleName: String? = null

    /**
     * The name of the resource within the family used when requesting a
     * localized message
     */
    private var resourceName: String? = null

    /**
     * The ResourecBundle containing Log messages
     */
    private var resourceBundle: ResourceBundle? = null

    /**
     * Replaces the label that formatMsg prints before each message.
     */
    override fun setResourceName(resourceName: String) {
        this.resourceName = resourceName
    }

    /**
     * @see Logger2.dumpTrace
     */
    override fun dumpTrace() {
    }

    /**
     * @see Logger2.config
     */
    override fun config(sourceClass: String?, sourceMethod: String?, msg: String?) {
        // Config is 4, so it passes at the default threshold; the levels below it need a higher
        // configured value.
        if (isLoggable(4)) {
            AppLog.d(TAG, formatMsg(sourceClass, sourceMethod, resourceBundle, msg, null, null))
        }
    }

    /**
     * @see Logger2.fine
     */
    override fun fine(sourceClass: String?, sourceMethod: String?, msg: String?) {
        // Passes only at a threshold of 5 or more, so the default 4 drops it.
        if (isLoggable(5)) {
            AppLog.d(TAG, formatMsg(sourceClass, sourceMethod, resourceBundle, msg, null, null))
        }
    }

    /**
     * @see Logger2.finer
     */
    override fun finer(sourceClass: String?, sourceMethod: String?, msg: String?) {
        // Needs a threshold of 6 or 7.
        if (isLoggable(6)) {
            AppLog.v(TAG, formatMsg(sourceClass, sourceMethod, resourceBundle, msg, null, null))
        }
    }

    /**
     * @see Logger2.finest
     */
    override fun finest(sourceClass: String?, sourceMethod: String?, msg: String?) {
        // Only a threshold of 7 lets finest through.
        if (isLoggable(7)) {
            AppLog.v(TAG, formatMsg(sourceClass, sourceMethod, resourceBundle, msg, null, null))
        }
    }

    /**
     * @see Logger2.formatMessage
     */
    override fun formatMessage(msg: String?, inserts: Array<out Any>?): String {
        // Resolves msg only as a catalog key and never applies inserts. A key missing from the
        // catalog falls back to msg, and with no catalog set the result is an empty string.
        var result: String?
        try {
            var catalogMessage: String? = null
            if (resourceBundle != null) {
                catalogMessage = resourceBundle!!.getString(msg)
            }
            result = catalogMessage
        } catch (mre: MissingResourceException) {
            /*
			 * Couldn't find the message using this resourceName so just use the msg
			 * passed to resourceName for now.
			 */
            result = msg ?: ""
        }
        return result ?: ""
    }

    /**
     * @see Logger2.info
     */
    override fun info(sourceClass: String?, sourceMethod: String?, msg: String?) {
        // Info is 3 and passes at any threshold from 3 up.
        if (isLoggable(3)) {
            AppLog.i(TAG, formatMsg(sourceClass, sourceMethod, resourceBundle, msg, null, null))
        }
    }

    /**
     * @see Logger2.initialise
     */
    override fun initialise(messageCatalog: ResourceBundle?, messageCatalogName: String?, resourceName: String?) {
        // Later calls replace both the catalog that formatMsg looks keys up in and the label it
        // prints.
        resourceBundle = messageCatalog
        this.resourceName = resourceName
        bundleName = messageCatalogName
    }

    /**
     * @see Logger2.isLoggable
     */
    override fun isLoggable(level: Int): Boolean {
        // Smaller numbers are more severe, so a call passes when its level is at or below the
        // threshold. With logLevel 4, severe (1) through config (4) pass and fine (5) does not.
        return level <= logLevel
    }

    /**
     * @see Logger2.log
     */
    override fun log(level: Int, sourceClass: String?, sourceMethod: String?, msg: String?, inserts: Array<out Any>?, thrown: Throwable?) {
        // The check uses the fixed value 3, so it passes whenever the threshold is 3 or more;
        // inserts and thrown both reach formatMsg.
        if (isLoggable(3)) {
            AppLog.i(TAG, formatMsg(sourceClass, sourceMethod, resourceBundle, msg, inserts, thrown))
        }
    }

    /**
     * @see Logger2.severe
     */
    override fun severe(sourceClass: String?, sourceMethod: String?, msg: String?) {
        // Level 1 is at or below every value logLevel can hold, since updateLogLevel only keeps 1
        // to 7, so severe output is never filtered.
        if (isLoggable(1)) {
            AppLog.e(TAG, formatMsg(sourceClass, sourceMethod, resourceBundle, msg, null, null))
        }
    }

    /**
     * @see Logger2.trace
     */
    override fun trace(level: Int, sourceClass: String?, sourceMethod: String?, msg: String?, inserts: Array<out Any>?, ex: Throwable?) {
        // Uses the same fixed 3 as log but writes at debug priority.
        if (isLoggable(3)) {
            AppLog.d(TAG, formatMsg(sourceClass, sourceMethod, resourceBundle, msg, inserts, ex))
        }
    }

    /**
     * @see Logger2.warning
     */
    override fun warning(sourceClass: String?, sourceMethod: String?, msg: String?) {
        // Warning is 2 and is dropped only when the threshold is configured as 1.
        if (isLoggable(2)) {
            AppLog.w(TAG, formatMsg(sourceClass, sourceMethod, resourceBundle, msg, null, null))
        }
    }

    /**
     * @see Logger2.config
     */
    override fun config(sourceClass: String?, sourceMethod: String?, msg: String?, inserts: Array<out Any>?) {
        // The inserts overloads keep the thresholds and priorities of the plain forms; formatMsg
        // substitutes inserts into the resolved message with MessageFormat.
        if (isLoggable(4)) {
            AppLog.d(TAG, formatMsg(sourceClass, sourceMethod, resourceBundle, msg, inserts, null))
        }
    }

    /**
     * @see Logger2.fine
     */
    override fun fine(sourceClass: String?, sourceMethod: String?, msg: String?, inserts: Array<out Any>?) {
        if (isLoggable(5)) {
            AppLog.d(TAG, formatMsg(sourceClass, sourceMethod, resourceBundle, msg, inserts, null))
        }
    }

    /**
     * @see Logger2.finer
     */
    override fun finer(sourceClass: String?, sourceMethod: String?, msg: String?, inserts: Array<out Any>?) {
        if (isLoggable(6)) {
            AppLog.v(TAG, formatMsg(sourceClass, sourceMethod, resourceBundle, msg, inserts, null))
        }
    }

    /**
     * @see Logger2.finest
     */
    override fun finest(sourceClass: String?, sourceMethod: String?, msg: String?, inserts: Array<out Any>?) {
        if (isLoggable(7)) {
            AppLog.v(TAG, formatMsg(sourceClass, sourceMethod, resourceBundle, msg, inserts, null))
        }
    }

    /**
     * @see Logger2.info
     */
    override fun info(sourceClass: String?, sourceMethod: String?, msg: String?, inserts: Array<out Any>?) {
        if (isLoggable(3)) {
            AppLog.i(TAG, formatMsg(sourceClass, sourceMethod, resourceBundle, msg, inserts, null))
        }
    }

    /**
     * @see Logger2.severe
     */
    override fun severe(sourceClass: String?, sourceMethod: String?, msg: String?, inserts: Array<out Any>?) {
        if (isLoggable(1)) {
            AppLog.e(TAG, formatMsg(sourceClass, sourceMethod, resourceBundle, msg, inserts, null))
        }
    }

    /**
     * @see Logger2.warning
     */
    override fun warning(sourceClass: String?, sourceMethod: String?, msg: String?, inserts: Array<out Any>?) {
        if (isLoggable(2)) {
            AppLog.w(TAG, formatMsg(sourceClass, sourceMethod, resourceBundle, msg, inserts, null))
        }
    }

    /**
     * @see Logger2.config
     */
    override fun config(sourceClass: String?, sourceMethod: String?, msg: String?, inserts: Array<out Any>?, thrown: Throwable?) {
        if (isLoggable(4)) {
            AppLog.d(TAG, formatMsg(sourceClass, sourceMethod, resourceBundle, msg, inserts, thrown))
        }
    }

    /**
     * @see Logger2.fine
     */
    override fun fine(sourceClass: String?, sourceMethod: String?, msg: String?, inserts: Array<out Any>?, ex: Throwable?) {
        if (isLoggable(5)) {
            AppLog.d(TAG, formatMsg(sourceClass, sourceMethod, resourceBundle, msg, inserts, ex))
        }
    }

    /**
     * @see Logger2.finer
     */
    override fun finer(sourceClass: String?, sourceMethod: String?, msg: String?, inserts: Array<out Any>?, ex: Throwable?) {
        if (isLoggable(6)) {
            AppLog.v(TAG, formatMsg(sourceClass, sourceMethod, resourceBundle, msg, inserts, ex))
        }
    }

    /**
     * @see Logger2.finest
     */
    override fun finest(sourceClass: String?, sourceMethod: String?, msg: String?, inserts: Array<out Any>?, ex: Throwable?) {
        if (isLoggable(7)) {
            AppLog.v(TAG, formatMsg(sourceClass, sourceMethod, resourceBundle, msg, inserts, ex))
        }
    }

    /**
     * @see Logger2.info
     */
    override fun info(sourceClass: String?, sourceMethod: String?, msg: String?, inserts: Array<out Any>?, thrown: Throwable?) {
        if (isLoggable(3)) {
            AppLog.i(TAG, formatMsg(sourceClass, sourceMethod, resourceBundle, msg, inserts, thrown))
        }
    }

    /**
     * @see Logger2.severe
     */
    override fun severe(sourceClass: String?, sourceMethod: String?, msg: String?, inserts: Array<out Any>?, thrown: Throwable?) {
        if (isLoggable(1)) {
            // Only the thrown forms of severe and warning also hand the Throwable itself to
            // AppLog; the others keep just its message in the text.
            AppLog.e(TAG, formatMsg(sourceClass, sourceMethod, resourceBundle, msg, inserts, thrown), thrown)
        }
    }

    /**
     * @see Logger2.warning
     */
    override fun warning(sourceClass: String?, sourceMethod: String?, msg: String?, inserts: Array<out Any>?, thrown: Throwable?) {
        if (isLoggable(2)) {
            AppLog.w(TAG, formatMsg(sourceClass, sourceMethod, resourceBundle, msg, inserts, thrown), thrown)
        }
    }

    private fun formatMsg(sourceClass: String?, sourceMethod: String?, messageCatalog: ResourceBundle?, msg: String?, inserts: Array<out Any>?, thrown: Throwable?): String {
        // Any failure while building the line, such as an invalid MessageFormat pattern, is caught
        // and becomes a short fallback line, so a logging call does not throw back into Paho.
        return try {
            // Messages containing "=====" are used verbatim and skip both the catalog lookup and
            // MessageFormat, so braces or quotes in them are not parsed as a pattern.
            val message = if (msg != null && msg.contains("=====")) {
                msg
            } else {
                // Example: with a catalog mapping key k to "state {0}" and inserts ["ok"], msg k
                // becomes "state ok"; without inserts the looked-up text is used as it is.
                inserts?.let {
                    MessageFormat.format(getResourceMessage(messageCatalog, msg), *it)
                } ?: getResourceMessage(messageCatalog, msg)
            }
            // Only the exception's message is appended, not its stack trace; the label before the
            // message is resourceName.
            if (thrown != null) {
                "sourceClass: $sourceClass, sourceMethod: $sourceMethod,  $resourceName: $message, exception: ${thrown.message}"
            } else {
                "sourceClass: $sourceClass, sourceMethod: $sourceMethod,  $resourceName: $message"
            }
        } catch (throwable: Throwable) {
            "formatMsg exception: ${throwable.message}"
        }
    }

    private fun getResourceMessage(messageCatalog: ResourceBundle?, msg: String?): String? {
        // Starting from msg means a lookup that throws, such as a missing key, leaves the original
        // text in place.
        var message = msg
        try {
            message = messageCatalog?.getString(msg)
        } catch (ex: Exception) {
            // a missing key keeps the original message
        }
        return message
    }
}
