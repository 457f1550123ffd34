package unnamed

/**
 * Holds the current training strategy (at most one at a time).
 */
interface TrainingStrategyHolder {
    fun getStrategy(): TrainingStrategy?
    fun clear()
    fun init(trainingStrategy: TrainingStrategy)
}
