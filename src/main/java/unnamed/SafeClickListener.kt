package unnamed

import android.view.View

/**
 * [SafeClickListener2] under the name, and with the parameter name, that its callers use:
 * clicks within 1000 ms of the last accepted one are dropped; an accepted click runs [block],
 * or onSafeClick in subclasses.
 */
open class SafeClickListener(block: ((View) -> Unit)? = null) : SafeClickListener2(block)
