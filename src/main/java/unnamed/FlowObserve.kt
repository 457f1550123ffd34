package unnamed

import com.sysato.taurus_common.datasource.flow.flowObserveBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects the flow in [scope], passing only non-null values to [handleObserve].
 */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.flowObserve(scope: CoroutineScope, handleObserve: suspend (T) -> Unit) {
    scope.launch {
        flowObserveBlock { handleObserve(it as T) }
    }
}
