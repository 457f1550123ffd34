/*
 * Hides the error layout and reloads the given URL, after which PageLoadWebViewClient manages the
 * loading states again.
 */
package com.sysato.taurus.ui.login.ui

import android.view.View

import unnamed.SafeClickListener2

import unnamed.WebContentBindingBase

class RetryClickListener(private val binding: WebContentBindingBase, private val url: String) : SafeClickListener2() {
    override fun onSafeClick() {
        binding.layoutError.visibility = View.GONE
        binding.webContent.loadUrl(url)
    }
}
