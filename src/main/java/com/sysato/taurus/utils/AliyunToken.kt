/*
 * Carries cloud storage credentials and bucket location details; every field is a nullable String
 * defaulting to null, so any subset may be present.
 */
package com.sysato.taurus.utils

import androidx.annotation.Keep

@Keep
data class AliyunToken(
  val accessKeyId: String? = null,
  val accessKeySecret: String? = null,
  val accessType: String? = null,
  val allowDir: String? = null,
  val bucket: String? = null,
  val endpoint: String? = null,
  val expiration: String? = null,
  val host: String? = null,
  val providerCode: String? = null,
  val region: String? = null,
  val securityToken: String? = null
)
