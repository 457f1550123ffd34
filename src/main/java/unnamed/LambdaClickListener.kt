package unnamed

import android.view.View

/**
 * Click listener that runs a Kotlin lambda with the clicked view.
 */
class LambdaClickListener(private val block: (View) -> Unit) : View.OnClickListener {

    override fun onClick(v: View) {
        block(v)
    }
}
