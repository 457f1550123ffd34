/*
 * Keeps one single-thread dispatcher; runBlocking hands the block to CoroutinesUtil.runBlocking
 * with it, or runs it inline.
 */
package unnamed

import com.sysato.virgo.utils.CoroutinesUtil
import java.util.concurrent.Executors
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

class BlockingRunner {
    private val dispatcher: ExecutorCoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * Call once the runner is done, to stop the dispatcher's thread.
     */
    fun close() {
        dispatcher.close()
    }

    fun runBlocking(enable: Boolean, block: () -> Unit) {
        if (enable) {
            CoroutinesUtil.runBlocking(dispatcher, block)
        } else {
            // With enable false, the dispatcher is unused.
            block.invoke()
        }
    }
}
