/*
 * Holds a DecimalFormat, an integer unit and three typefaces, and only code in this module can
 * construct it.
 */
package unnamed

import android.graphics.Typeface
import java.text.DecimalFormat

class RankProperties internal constructor(
    var formatter: DecimalFormat,
    var unit: Int,
    var centerValueTypeface: Typeface,
    var unitTypeface: Typeface,
    var itemValueTypeface: Typeface,
)
