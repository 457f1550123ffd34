/*
 * Hosts a FlutterBoost page in an Android activity and logs each lifecycle step with the page's
 * url and uniqueId. The "animation" intent extra is read once in onCreate and kept, so that finish
 * can play the matching exit transition. With "bottom_up_down" the page slides up on entry and
 * down on exit, "not_animation" turns both transitions off, and any other value leaves the system
 * default. The status bar is made translucent on create and set to dark mode after each resume.
 */
package com.sysato.module.flutter.activity

import android.os.Build
import android.os.Bundle
import android.util.Log

import com.sysato.module.flutter.R
import com.idlefish.flutterboost.containers.FlutterBoostActivity

import unnamed.StatusBarUtils

open class FlutterContainerActivity : FlutterBoostActivity() {
    private val tag: String = this::class.java.simpleName
    /**
     * Holds the transition mode from the intent, or null when the extra is absent; null matches
     * neither branch, so the default transitions apply.
     */
    private var animation: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(tag, "onCreate  url=$url uniqueId=$uniqueId")

        animation = this.intent.getStringExtra("animation")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            if (animation == "bottom_up_down") {
                // anim_no keeps the page underneath still while the new page slides up from the
                // bottom.
                overridePendingTransition(R.anim.anim_bottom_up, R.anim.anim_no)
            } else if (animation == "not_animation") {
                overridePendingTransition(0, 0)
            }
        }
        StatusBarUtils.translucent(this)
    }

    override fun onStart() {
        super.onStart()
        Log.d(tag, "onStart  url=$url uniqueId=$uniqueId")
    }

    override fun onResume() {
        super.onResume()
        Log.d(tag, "onResume  url=$url uniqueId=$uniqueId")
    }

    override fun onPostResume() {
        super.onPostResume()
        Log.d(tag, "onPostResume  url=$url uniqueId=$uniqueId")
        // Runs after every resume, so the dark status bar is set again each time this page returns
        // to the front.
        StatusBarUtils.setStatusBarDarkMode(this)
    }

    override fun onPause() {
        super.onPause()
        Log.d(tag, "onPause  url=$url uniqueId=$uniqueId")
    }

    override fun onStop() {
        super.onStop()
        Log.d(tag, "onStop  url=$url uniqueId=$uniqueId")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(tag, "onDestroy  url=$url uniqueId=$uniqueId")
    }

    override fun finish() {
        super.finish()
        Log.d(tag, "finish  url=$url uniqueId=$uniqueId")
        // 设置动画—退出
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            if (animation == "bottom_up_down") {
                overridePendingTransition(R.anim.anim_no, R.anim.anim_bottom_down)
            } else if (animation == "not_animation") {
                overridePendingTransition(0, 0)
            }
        }
    }
}
