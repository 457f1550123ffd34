/*
 * Callback that receives the captured Bitmap when a photo is taken successfully.
 */
package unnamed

import android.graphics.Bitmap

interface PhotoTakeCallback {
    fun onTakeSuccess(bitmap: Bitmap)
}
