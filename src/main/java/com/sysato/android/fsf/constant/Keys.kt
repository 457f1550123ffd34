/*
 * Builds indexed parameter keys, e.g. index 3 gives "param_3".
 */
package com.sysato.android.fsf.constant

class Keys {

    class LoostoneTuning {
        companion object {
            val paramKey = { index: Int -> "param_${index}" }
        }
    }
}
