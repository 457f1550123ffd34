/*
 * Blocks the calling thread until a block launched on the given executor dispatcher finishes,
 * rethrowing any failure from it.
 */
package com.sysato.virgo.utils

import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.launch

object CoroutinesUtil {

    fun runBlocking(dispatcher: ExecutorCoroutineDispatcher, block: () -> Unit) {
        kotlinx.coroutines.runBlocking {
            launch(dispatcher) {
                block()
            }
        }
    }

}
