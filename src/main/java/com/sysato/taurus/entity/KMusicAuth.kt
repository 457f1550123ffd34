/*
 * Holds an account state and expiry time; neither has a default.
 */
package com.sysato.taurus.entity

data class KMusicAuth(val accountState:String, val expireTime:Long)
