/*
 * Blurs a bitmap with RenderScript's intrinsic blur. The source and a same-sized ARGB_8888 output
 * bitmap are wrapped in allocations, and the script writes into the output allocation. The result
 * is copied back to the output bitmap, then every RenderScript object is destroyed.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

class BlurHelper {
    companion object {
        fun blurBitmap(context: Context?, source: Bitmap, blurRadius: Float): Bitmap {
            val outputBitmap: Bitmap =
                Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
            val renderScript = RenderScript.create(context)
            val blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
            val tmpIn = Allocation.createFromBitmap(renderScript, source)
            val tmpOut = Allocation.createFromBitmap(renderScript, outputBitmap)
            blurScript.setInput(tmpIn)
            // ScriptIntrinsicBlur accepts radii greater than 0 and up to 25, and throws for any
            // other value.
            blurScript.setRadius(blurRadius)
            blurScript.forEach(tmpOut)
            tmpOut.copyTo(outputBitmap)
            renderScript.destroy()
            blurScript.destroy()
            tmpIn.destroy()
            tmpOut.destroy()

            return outputBitmap
        }
    }
}
