package unnamed

/**
 * A training strategy that the TrainingStrategyHolder keeps while it is set: it is initialised when
 * set, cleared when replaced, and says whether the body can control the training.
 */
interface TrainingStrategy {
    fun name(): String
    fun init()
    fun clear()
    fun supportBodyControl(): Boolean
}
