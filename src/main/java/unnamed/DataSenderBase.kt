package unnamed

import no.nordicsemi.android.ble.callback.DataSentCallback

/**
 * Write callback of BaseBleManager: sent data arrives through onDataSent, request failures through
 * onFailed.
 */
abstract class DataSenderBase : DataSentCallback, FailureCallback
