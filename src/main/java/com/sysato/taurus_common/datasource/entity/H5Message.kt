/*
 * Message names kept as compile-time string constants in a companion object, each equal to its own
 * constant name.
 */
package com.sysato.taurus_common.datasource.entity

class H5Message {
    companion object {
        const val USE_PHOTO = "USE_PHOTO"
        const val TOGGLE_CAMERA = "TOGGLE_CAMERA"
        const val RE_TAKE_PHOTO = "RE_TAKE_PHOTO"
        const val TAKE_PHOTO = "TAKE_PHOTO"
        const val CLOSE_PAGE = "CLOSE_PAGE"
        const val SHOW_RESULT_CAMERA = "SHOW_RESULT_CAMERA"
        /**
         * Holds a different string from SHOW_RESULT_CAMERA, so the two never compare equal.
         */
        const val SHOW_RESULT_CAMERA_V2 = "SHOW_RESULT_CAMERA_V2"
        const val PAGE_LOADED = "PAGE_LOADED"
    }
}
