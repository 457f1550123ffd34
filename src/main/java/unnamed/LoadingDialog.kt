package unnamed

import android.content.Context

/**
 * The loading dialog ([LoadingMessageDialog]); without a message it shows the default loading text.
 */
class LoadingDialog @JvmOverloads constructor(context: Context, message: String? = null) :
    LoadingMessageDialog(context, message)
