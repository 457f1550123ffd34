/*
 * Wraps one fragment as a no-argument function that always returns it.
 */
package com.sysato.virgo.ui.remotetouch

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
