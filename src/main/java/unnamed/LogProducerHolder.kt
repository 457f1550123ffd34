/*
 * Bundles a log producer client with its producer config and log client config into one value
 * object.
 */
package unnamed

import com.aliyun.sls.android.producer.LogProducerClient
import com.aliyun.sls.android.producer.LogProducerConfig

class LogProducerHolder(val logProducerClient: LogProducerClient, val logProducerConfig: LogProducerConfig,val logClientConfig: LogClientHolder.LogClientConfig)
