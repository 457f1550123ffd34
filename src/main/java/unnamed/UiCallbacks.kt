package unnamed

/**
 * The steps a base screen runs after its binding and view model exist: load data, then observe
 * the view model.
 */
interface UiCallbacks {
    fun initData()

    fun initViewObservable()
}
