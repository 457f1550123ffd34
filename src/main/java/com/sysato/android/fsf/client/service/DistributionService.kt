/*
 * Wraps this client's app-distribution calls to IFsfRemoteService: starting a distribution,
 * cancelling a download and querying distribution data. Every method checks in the same order. It
 * checks the ConnectState first, then whether remoteService is present, then whether
 * remoteServiceVersion is at least 4, and only then makes the remote call. The methods report
 * outcomes as FsfResult codes. They use 0 on success, 1 when not connected or without a service, 8
 * below version 4, 6 for a RemoteException and 7 for any other Throwable. Both exception cases are
 * logged and passed to the ErrorCollector. The callback overload of distribute delivers these
 * codes through its callback instead of returning them.
 */
package com.sysato.android.fsf.client.service

import android.os.RemoteException
import android.util.Log

import com.sysato.android.fsf.client.ConnectState

import unnamed.BundleResultListener
import unnamed.ClientSdkUtils
import unnamed.DistributionData
import unnamed.ErrorCollector
import unnamed.FsfLogger
import unnamed.FsfResult
import unnamed.FsfResultCallback
import unnamed.IFsfRemoteService

/**
 * All fields are fixed at construction, so every call sees the connection state, service and
 * version passed in here; a changed connection needs a new instance.
 */
class DistributionService(
    private val clientPkgName: String,
    private val connectState: ConnectState,
    private val remoteService: IFsfRemoteService?,
    private val remoteServiceVersion: Int,
    private val logger: FsfLogger,
    private val collector: ErrorCollector,
) {

    /**
     * 分发并安装 App
     */
    fun distribute(pkgName: String, appKey: String): FsfResult<Unit> {
        // The connection check runs before remoteService is touched, so a disconnected client gets
        // code 1 even when a service object exists.
        if (connectState != ConnectState.CONNECTED) {
            return FsfResult(1)
        }

        return try {
            // A null remoteService skips this block and falls through to code 1, the same code a
            // disconnected state gives.
            remoteService?.let {
                // Version gate: with remoteServiceVersion 3 the remote call is never made and code
                // 8 is returned; 4 or higher proceeds.
                if (remoteServiceVersion >= 4) {
                    // Passes a null listener, so this overload only reports whether the call was
                    // sent, not any DistributionData.
                    it.distribute(clientPkgName, pkgName, appKey, null)
                    FsfResult(0)
                } else {
                    logger.log(TAG, Log.WARN, "distribute - remoteServiceVersion too low: $remoteServiceVersion < 4")
                    FsfResult(8)
                }
            } ?: FsfResult(1)
        } catch (e: RemoteException) {
            // RemoteException is caught before the generic Throwable, so remote-call failures map
            // to 6 rather than 7.
            logger.log(TAG, "distribute - remote exception: $e", e)
            collector.collect("distribute - remote exception", e)
            FsfResult(6)
        } catch (e: Throwable) {
            logger.log(TAG, "distribute - other exception: $e", e)
            collector.collect("distribute - other exception", e)
            FsfResult(7)
        }
    }

    /**
     * 取消分发
     */
    fun cancelDownload(appKey: String): FsfResult<Unit> {
        if (connectState != ConnectState.CONNECTED) {
            return FsfResult(1)
        }

        return try {
            remoteService?.let {
                if (remoteServiceVersion >= 4) {
                    // Only appKey identifies the download to cancel; pkgName is not sent.
                    it.cancelDownload(clientPkgName, appKey)
                    FsfResult(0)
                } else {
                    logger.log(TAG, Log.WARN, "cancelDownload - remoteServiceVersion too low: $remoteServiceVersion < 4")
                    FsfResult(8)
                }
            } ?: FsfResult(1)
        } catch (e: RemoteException) {
            logger.log(TAG, "cancelDownload - remote exception: $e", e)
            collector.collect("cancelDownload - remote exception", e)
            FsfResult(6)
        } catch (e: Throwable) {
            logger.log(TAG, "cancelDownload - other exception: $e", e)
            collector.collect("cancelDownload - other exception", e)
            FsfResult(7)
        }
    }

    /**
     * 获取下载信息
     */
    fun getDistributionData(pkgName: String, appKey: String): FsfResult<DistributionData> {
        if (connectState != ConnectState.CONNECTED) {
            return FsfResult(1)
        }

        return try {
            remoteService?.let {
                if (remoteServiceVersion >= 4) {
                    // The remote fetch and the Bundle parsing both run inside the try, so a
                    // non-RemoteException thrown by parseBundle2DistributionData yields code 7
                    // instead of propagating.
                    FsfResult(
                        0,
                        ClientSdkUtils.parseBundle2DistributionData(it.getDistributionData(clientPkgName, pkgName, appKey))
                    )
                } else {
                    logger.log(TAG, Log.WARN, "getDistributionData - remoteServiceVersion too low: $remoteServiceVersion < 4")
                    FsfResult(8)
                }
            } ?: FsfResult(1)
        } catch (e: RemoteException) {
            logger.log(TAG, "getDistributionData - remote exception: $e", e)
            collector.collect("getDistributionData - remote exception", e)
            FsfResult(6)
        } catch (e: Throwable) {
            logger.log(TAG, "getDistributionData - other exception: $e", e)
            collector.collect("getDistributionData - other exception", e)
            FsfResult(7)
        }
    }

    /**
     * 分发并安装 App
     */
    fun distribute(
        pkgName: String,
        appKey: String,
        x: FsfResultCallback<DistributionData>?,
    ) {
        // Every outcome reaches the caller only through x, so with a null x the caller receives no
        // result at all.
        if (connectState != ConnectState.CONNECTED) {
            x?.onResult(FsfResult(1))
            return
        }

        try {
            remoteService?.let {
                if (remoteServiceVersion >= 4) {
                    // No result is sent from here on success; x is wrapped in a
                    // BundleResultListener with a parser from Bundle to DistributionData, and a
                    // null x passes a null listener.
                    it.distribute(
                        clientPkgName, pkgName, appKey,
                        x?.let { BundleResultListener(it) { bundle -> ClientSdkUtils.parseBundle2DistributionData(bundle) } }
                    )
                } else {
                    logger.log(TAG, Log.WARN, "distribute(with callback) - remoteServiceVersion too low: $remoteServiceVersion < 4")
                    x?.onResult(FsfResult(8))
                }
            } ?: run {
                // Unlike the returning overloads, a null remoteService is logged here before code
                // 1 is delivered.
                logger.log(TAG, Log.WARN, "distribute(with callback) - remoteService is null")
                x?.onResult(FsfResult(1))
            }
        } catch (e: RemoteException) {
            logger.log(TAG, "distribute(with callback) - remote exception: $e", e)
            collector.collect("distribute(with callback) - remote exception", e)
            x?.onResult(FsfResult(6))
        } catch (e: Throwable) {
            logger.log(TAG, "distribute(with callback) - other exception: $e", e)
            collector.collect("distribute(with callback) - other exception", e)
            x?.onResult(FsfResult(7))
        }
    }

    companion object {
        private const val TAG = "FsfServiceClient#DistributionService"
    }
}
