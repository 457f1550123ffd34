/*
 * Holds account, session and connector-app fields plus a list of app dependencies, and converts
 * them to and from an Android Bundle under fixed string keys. toBundle and fromBundle must use
 * identical keys for a round trip to work. Dependencies travel as an array of nested Bundles, each
 * holding appKey and appVersionCode.
 */
package com.sysato.android.fsf.data

import android.os.Bundle
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Account @JvmOverloads constructor(
    val accountId: String? = null,
    val sessionId: String? = null,
    val sessionToken: String? = null,
    val username: String? = null,
    val avatarUrl: String? = null,
    val connectorAppKey: String? = null,
    val connectorAppVersionCode: Int = 0,
    val connectorAppVersionName: String? = null,
    val connectorAppUserAgent: String? = null,
    val dependencies: List<Dependency> = ArrayList(),
) {
    /**
     * One dependency entry; its two fields map to the appKey and appVersionCode keys of a nested
     * Bundle.
     */
    @Keep
    data class Dependency(
        val appKey: String?,
        val appVersionCode: Int,
    )

    fun toBundle() = Bundle().apply {
        putString("accountId", accountId)
        putString("sessionId", sessionId)
        putString("sessionToken", sessionToken)
        putString("username", username)
        putString("avatarUrl", avatarUrl)
        putString("connectorAppKey", connectorAppKey)
        putInt("connectorAppVersionCode", connectorAppVersionCode)
        putString("connectorAppVersionName", connectorAppVersionName)
        putString("connectorAppUserAgent", connectorAppUserAgent)
        /**
         * An empty list writes no dependencies key at all; fromBundle turns the missing key back
         * into an empty list, so the round trip still compares equal.
         */
        if (dependencies.isNotEmpty()) {
            putParcelableArray("dependencies", dependencies.map {
                Bundle().apply {
                    putString("appKey", it.appKey)
                    putInt("appVersionCode", it.appVersionCode)
                }
            }.toTypedArray())
        }
    }

    companion object {
        fun fromBundle(bundle: Bundle?): Account? {
            bundle ?: return null
            // accountId is the only required key: a null bundle, or one without accountId, yields
            // null, including a Bundle that toBundle built from an Account whose accountId was
            // null.
            val accountId = bundle.getString("accountId") ?: return null
            val dependencies = bundle.getParcelableArray("dependencies")?.map {
                // Each array element must be a Bundle; any other Parcelable makes this cast throw
                // ClassCastException, which fromBundle does not catch.
                it as Bundle
                val appKey = it.getString("appKey")
                val appVersionCode = it.getInt("appVersionCode")
                Dependency(
                    appKey = appKey,
                    appVersionCode = appVersionCode,
                )
            } ?: emptyList()
            val sessionId = bundle.getString("sessionId")
            val sessionToken = bundle.getString("sessionToken")
            val username = bundle.getString("username")
            val avatarUrl = bundle.getString("avatarUrl")
            val connectorAppKey = bundle.getString("connectorAppKey")
            // A missing int key reads as 0, matching the constructor default.
            val connectorAppVersionCode = bundle.getInt("connectorAppVersionCode")
            val connectorAppVersionName = bundle.getString("connectorAppVersionName")
            val connectorAppUserAgent = bundle.getString("connectorAppUserAgent")
            return Account(
                accountId = accountId,
                sessionId = sessionId,
                sessionToken = sessionToken,
                username = username,
                avatarUrl = avatarUrl,
                connectorAppKey = connectorAppKey,
                connectorAppVersionCode = connectorAppVersionCode,
                connectorAppVersionName = connectorAppVersionName,
                connectorAppUserAgent = connectorAppUserAgent,
                dependencies = dependencies
            )
        }
    }
}
