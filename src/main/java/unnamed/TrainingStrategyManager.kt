/*
 * Holds at most one TrainingStrategy. init clears the current strategy before initializing and
 * storing a new one, and clear drops the reference after calling the strategy's own clear.
 */
package unnamed

class TrainingStrategyManager : TrainingStrategyHolder {

    companion object {
        private const val TAG = "TrainingStrategyManager"
    }

    private var strategy: TrainingStrategy? = null

    override fun getStrategy() = strategy

    override fun clear() {
        strategy?.let {
            AppLog.i(TAG, "this@${hashCode()} clear ${it.name()}")
            it.clear()
        }
        strategy = null
    }

    override fun init(trainingStrategy: TrainingStrategy) {
        AppLog.i(TAG, "this@${hashCode()} current: ${strategy?.name()} set: ${trainingStrategy.name()}")
        // A strategy of the same class counts as already set, even as another instance, so the new
        // one is never initialized.
        if (strategy?.javaClass == trainingStrategy.javaClass) {
            return
        }
        clear()
        trainingStrategy.init()
        strategy = trainingStrategy
    }

}
