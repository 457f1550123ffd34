package unnamed

/**
 * Receives the page hooks from DialogHook: preload the dialogs of a page, or drop the cached ones.
 */
interface DialogHookListener {
    fun preGetWNDialog(pageName: String, pageCode: String, pageNameStr: String?)

    fun clearDialogData()
}
