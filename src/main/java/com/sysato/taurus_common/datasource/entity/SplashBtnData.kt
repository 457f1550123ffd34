/*
 * Immutable holder for button text and two flags, all required.
 */
package com.sysato.taurus_common.datasource.entity

data class SplashBtnData(
  val buttonText: String,
  val canClickFullScreen: Boolean,
  val hasButton: Boolean)
