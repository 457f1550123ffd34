package com.sysato.taurus.ui.course

/**
 * Settings the course screen shares with the tools it starts: deleteRecord is true while the
 * current training is being left midway, so its record is not kept.
 */
object ToolsConfig {
    @JvmStatic
    var deleteRecord: Boolean = false
}
