/*
 * Uses the base container's behavior unchanged, under a separate activity class.
 */
package com.sysato.module.flutter.activity

class FlutterContainerBlackActivity : FlutterContainerActivity()
