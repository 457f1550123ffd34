/*
 * Body view built from a context alone, so its attributes are null.
 */
package com.sysato.emptyailibrary.ui.widget.avatar

import android.content.Context

class PicBodyView constructor(
    context: Context,
) : BaseBodyView(context) {
}
