/*
 * Serializable level record with mutable fields, all defaulted, so it builds with no arguments.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

/**
 * Java serialization succeeds only if BenefitListInfo and every extendData value are serializable
 * too.
 */
data class LevelListInfo(var benefits: MutableList<BenefitListInfo> = mutableListOf(),
                         var code: String = "",
                         var extendData: Map<String, Any?> = hashMapOf(),
                         var lowerVitality: Int = 0,
                         var name: String = "",
                         var resources: MutableMap<String, String> = hashMapOf(),
                         var upperVitality: Int = 0) : Serializable
