/*
 * Provides a test screen that loads the URL typed into an EditText into a VirgoWebView. It loads
 * once on creation and again on each refreshWeb call. A PerformanceMonitorView is overlaid on the
 * container.
 */
package com.sysato.virgo.test

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import com.sysato.virgo.R
import com.sysato.virgo.microscope.PerformanceMonitorView
import com.sysato.virgo.widgets.VirgoWebView

class TestWebActivity : BaseTestActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_web)
        addPerformanceView(findViewById<FrameLayout>(R.id.fl_container))
        val webView = findViewById<VirgoWebView>(R.id.web_view)
        val etUrl = findViewById<EditText>(R.id.et_url)

        webView.loadUrl(etUrl?.text.toString())
    }

    fun refreshWeb(view: View) {
        val webView = findViewById<VirgoWebView>(R.id.web_view)
        // The views are looked up again on each call, so the current text of the field is loaded.
        val etUrl = findViewById<EditText>(R.id.et_url)
        webView.loadUrl(etUrl?.text.toString())
    }

    /**
     * Puts a performance monitor in the top end corner of the given container.
     */
    private fun addPerformanceView(container: FrameLayout) {
        container.addView(
            PerformanceMonitorView(this),
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP)
        )
    }
}
