/*
 * Maps a device type, given either as an Int code or as a model name, to a drawable or mipmap
 * resource for that device's picture. Any unmatched input falls back to img_device_zunxiang.
 */
package unnamed

class DeviceImageMapper {
    companion object DeviceImageImpl {

        // Raw numbers are image resource ids.
        @JvmStatic
        fun getDeviceImage(deviceType: Int): Int {
            // Codes 2 and 3 share one image, and every other unlisted code, including 0 and
            // negatives, gets the default.
            return when (deviceType) {
                2, 3 -> R.mipmap.img_device_qijian
                4 -> R.drawable.device_type_86_normal
                7 -> R.mipmap.img_balkhash
                8 -> R.mipmap.img_balkhash_plus
                9 -> R.drawable.device_type_85_normal
                else -> R.mipmap.img_device_zunxiang
            }
        }

        @JvmStatic
        fun getDeviceImage(deviceType: String): Int {
            // Names must match exactly, including case. "SYSATO Slim" and any unknown name both
            // resolve to the default image.
            return when (deviceType) {
                "SYSATO S2 Lite" -> R.drawable.device_type_85_normal
                "SYSATO Slim-Classic" -> R.mipmap.img_device_qijian
                "SYSATO Slim-Classic 2" -> R.mipmap.img_device_qijian
                "SYSATO Slim-Classic 3" -> R.mipmap.img_balkhash
                "SYSATO Slim-Classic 3 Plus" -> R.mipmap.img_balkhash_plus
                "SYSATO Slim-Lite" -> R.drawable.device_type_86_normal
                "SYSATO Slim" -> R.mipmap.img_device_zunxiang

                else -> R.mipmap.img_device_zunxiang
            }
        }

    }
}
