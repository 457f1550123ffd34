package unnamed

import kotlinx.coroutines.DefaultExecutor

/**
 * Off unless the system property kotlinx.coroutines.main.delay is set to true.
 */
private val mainDelayEnabled = systemProp("kotlinx.coroutines.main.delay", false)

@OptIn(InternalCoroutinesApi::class)
internal val DefaultDelay: Delay = initializeDefaultDelay()

@OptIn(InternalCoroutinesApi::class)
private fun initializeDefaultDelay(): Delay {
    // Falls back to DefaultExecutor whenever main-thread delays are disabled or Main cannot
    // schedule them.
    if (!mainDelayEnabled) return DefaultExecutor
    val main = Dispatchers.Main
    // Use the main dispatcher for delays only when it is present and supports Delay
    return if (main.isMissing() || main !is Delay) DefaultExecutor else main
}
