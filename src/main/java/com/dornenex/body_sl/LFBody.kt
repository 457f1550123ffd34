/*
 * Exposes one native function turning BodyInput measurements into a BodyOutput.
 */
package com.dornenex.body_sl

import androidx.annotation.Keep

@Keep
object LFBody {

    /** 身体成分接口 */
    @JvmStatic
    external fun fun_getBodyFat_sl(input: BodyInput): BodyOutput

}
