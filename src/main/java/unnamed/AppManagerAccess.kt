package unnamed

/**
 * The app's activity stack, for file-level callers, e.g. appManager.currentActivity().
 */
val appManager: AppManager
    get() = AppManager.getAppManager()
