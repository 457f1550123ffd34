package unnamed

import android.content.Context

/**
 * The loading dialog ([LoadingDialog2]); without a message it shows the default loading text.
 */
class LoadingDialog @JvmOverloads constructor(context: Context, message: String? = null) :
    LoadingDialog2(context, message)
