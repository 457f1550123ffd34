package unnamed

/**
 * Told by BpkBackgroundService when the user's beginner configuration for the coach tab changes.
 */
interface BpkConfigChangedListener {
    fun onBpkConfigChanged(configInfo: BpkConfigInfo)
}
