/*
 * Declares the Retrofit endpoints for listing, binding and unbinding sub-devices, each posting a
 * JSON body and returning a wrapped HttpResponse. The service is built lazily on first access of
 * instance, after the "IOT" host entry that the endpoints' ServiceDomain names has been
 * registered.
 */
package com.sysato.android.fsf.gateway.repo

import com.sysato.android.fsf.gateway.bean.DeviceList
import com.sysato.networklib.config.HostConfig
import com.sysato.networklib.entity.HttpResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.ApiCall
import unnamed.JsonRequestBody
import unnamed.NetworkManager
import unnamed.ServiceDomain

/**
 * usage: [DeviceApi.instance]
 */
interface DeviceApi {
    companion object {
        private val lazyInstance = lazy {
            // Runs only on first access, because Kotlin's lazy caches the result for later reads.
            NetworkManager.addHostEntry(
                "IOT",
                HostConfig.HostEntry(
                    "https://device-api.example/",
                    "http://device-api.qa.example/",
                    "http://device-api.dev.example/"
                )
            )
            NetworkManager.createApiService(DeviceApi::class.java)
        }

        val instance: DeviceApi
            get() = lazyInstance.value
    }

    ///
    /// APIs
    ///

    @ApiCall
    @POST("sub-device/list/v1")
    @ServiceDomain("IOT")
    fun getSubDeviceList(@Body body: JsonRequestBody): Call<HttpResponse<DeviceList>>

    /**
     * Bind and unbind carry no payload, only the response status.
     */
    @ApiCall
    @POST("sub-device/bind")
    @ServiceDomain("IOT")
    fun bindSubDevice(@Body body: JsonRequestBody): Call<HttpResponse<Unit>>

    @ApiCall
    @POST("sub-device/unbind")
    @ServiceDomain("IOT")
    fun unbindSubDevice(@Body body: JsonRequestBody): Call<HttpResponse<Unit>>
}
