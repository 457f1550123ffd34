/*
 * Configures the Mars Xlog appender from a LogConfiguration and reports the level and name prefix
 * it was given. Before initialise runs these are VERBOSE and "unknown". The sync flag picks the
 * appender mode, while compression mode and cache days are fixed at 0.
 */
package unnamed

import android.util.Log
import com.tencent.mars.xlog.Xlog

class XLogger : Xlog() {
  private var logLevel = Log.VERBOSE
  private var namePrefix = "unknown"

  override fun getLogLevel(): Int {
    return logLevel
  }

  override fun getNamePrefix(): String {
    return namePrefix
  }

  override fun initialise(config: LoggerBackend.LogConfiguration) {
    logLevel = config.logLevel
    namePrefix = config.uniqueNamePrefix
    val xLogConfig: Xlog.XLogConfig = Xlog.XLogConfig()
    xLogConfig.setLevel(logLevel)
    // 1: synchronous appender, 0: asynchronous appender
    xLogConfig.setMode(if (config.sync) 1 else 0)
    xLogConfig.setLogdir(config.logDir)
    xLogConfig.setNameprefix(config.uniqueNamePrefix)
    xLogConfig.setCompressmode(0)
    xLogConfig.setPubkey("")
    xLogConfig.setCachedir(config.cacheDir)
    xLogConfig.setCachedays(0)
    val xLog = getXLogInstance()
    setMaxFileSize(xLog, config.maxFileSize)
    appenderOpen(xLogConfig)
    setConsoleLogOpen(getXLogInstance(), config.outputLogcat)
  }

  /**
   * This 0 is the handle passed to setMaxFileSize and setConsoleLogOpen during initialise.
   */
  override fun getXLogInstance(): Long {
    return 0
  }
}
