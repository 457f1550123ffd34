/*
 * Adapts an FsfListener callback by turning each result Bundle into an FsfResult for the wrapped
 * FsfResultCallback, with an optional parser for the payload.
 */
package unnamed

import android.os.Bundle

class BundleResultListener<T>(
    private val listener: FsfResultCallback<T>,
    private val parser: ((Bundle) -> T?)?
) : FsfListener.Stub() {
    override fun onResult(bundle: Bundle?) {
        // A null bundle is dropped, so the callback is not invoked at all.
        bundle ?: return
        // Set before any read so that parcelable values in the bundle can be unmarshalled by the
        // parser.
        bundle.classLoader = javaClass.classLoader
        val code = bundle.getInt("code")
        val data = parser?.invoke(bundle)
        // A missing "code" key reads as 0, so it counts as success and the error string is not
        // read.
        if (code == 0) {
            listener.onResult(FsfResult(0, data))
        } else {
            listener.onResult(FsfResult(code, data, bundle.getString("error")))
        }
    }
}
