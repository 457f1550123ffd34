package unnamed

abstract class BaseSceneViewModel : PauseDelegate {

    /**
     * Whether current viewModel is enabled.
     */
    open val isEnable: Boolean
        get() = false

    /**
     * Whether current viewModel is visible.
     */
    open val isVisible: Boolean
        get() = false

    /**
     * Start current viewModel.
     */
    open fun start(playTrainAfterExit: Boolean, params: Map<String, Any?>) {
        // Overrides of start must call super, or playTrainAfterExit keeps its old value.
        this.playTrainAfterExit = playTrainAfterExit
    }

    /**
     * Invoked when current viewModel has been entered.
     */
    open fun onEntered() {}

    /**
     * Invoked when current viewModel has been exited.
     */
    abstract fun onExited(exit: Boolean)

    /**
     * Finish current viewModel.
     */
    open fun finish() {}

    /**
     * Get name for current state.
     */
    abstract fun getStateName(): String

    /**
     * Get period name for sync.
     */
    abstract fun getPeriodNameForSync(): String

    /**
     * Get data for sync.
     */
    open fun getDataForSync(): Map<String, Any>? = null

    /**
     * These defaults describe a state that is not playing, not disabled and not paused by AI;
     * subclasses override what applies.
     */
    override fun checkFirstOrLastSubsection(): Int = 0

    override fun getPauseTitle(): String? = null

    override fun getTimeOverview(): String? = null

    override fun isAiRecognizing(): Boolean = false

    override fun isDisable(): Boolean = false

    override fun isPausedByAi(): Boolean = false

    override fun isPlaying(): Boolean = false

    /**
     * play and pause return false unless a subclass overrides them.
     */
    open fun play(): Boolean = false

    open fun pause(): Boolean = false

    /**
     * Switch to next jump point
     */
    open fun nextJumpPoint(): Boolean = false

    /**
     * Switch to pre jump point
     */
    open fun preJumpPoint(): Boolean = false

    /**
     * Pause viewModel
     */
    open fun onPause() {}

    /**
     * Resume viewModel
     */
    open fun onResume() {}

    /**
     * Outside code can only read this; start and subclasses write it.
     */
    var playTrainAfterExit: Boolean = false
        protected set
}
