package unnamed

import no.nordicsemi.android.ble.response.ReadResponse

/**
 *
 * 对象解析器
 */
interface ObjectParser<O> : DataParser<ReadResponse, O>
