package com.sysato.virgo.utils

import java.io.File
import unnamed.AppContext

/**
 * Folders that downloaded training resources are kept in.
 */
object CacheDirs {
    /** AI model and pose files; AiCacheUtil makes it when it is missing. */
    val aiResourceCacheDir: File
        get() = File(AppContext.getContext().filesDir, "ai_resource")
}
