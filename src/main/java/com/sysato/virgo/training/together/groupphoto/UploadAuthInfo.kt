/*
 * Holds one set of object-storage upload settings and temporary credentials as plain strings;
 * @Keep stops code shrinking from removing or renaming the class, so its field names stay as
 * declared.
 */
package com.sysato.virgo.training.together.groupphoto

import androidx.annotation.Keep

@Keep
data class UploadAuthInfo (
    val providerCode: String,
    val bucket: String,
    val allowDir: String,
    val endpoint: String,
    val host: String,
    val region: String,
    val accessKeyId: String,
    val accessKeySecret: String,
    val securityToken: String,
    val expiration: String,
    val accessType: String
)
