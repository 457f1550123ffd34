/*
 * Groups SplashData cards into bundles, each holding its own list.
 */
package com.sysato.taurus_common.datasource.entity

data class SplashContent(var bundles: List<Bundle>) {

  data class Bundle(var cards: List<SplashData>)
}
