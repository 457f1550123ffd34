package unnamed

class DeviceImageMapper {
    companion object DeviceImageImpl {

        // Raw numbers are image resource ids.
        @JvmStatic
        fun getDeviceImage(deviceType: Int): Int {
            // Any type not listed, including 1, 5 and 6, gets the default image.
            return when (deviceType) {
                2, 3 -> 2131755611
                4 -> R.drawable.device_type_86_normal
                7 -> 2131755606
                8 -> 2131755607
                9 -> R.drawable.device_type_85_normal
                else -> 2131755612
            }
        }

        @JvmStatic
        fun getDeviceImage(deviceType: String): Int {
            // Names must match exactly, including case and spacing. Any other name gets the
            // default image, the same one as the Int overload's default.
            return when (deviceType) {
                "SYSATO S2 Lite" -> R.drawable.device_type_85_normal
                "SYSATO Slim-Classic" -> 2131755611
                "SYSATO Slim-Classic 2" -> 2131755611
                "SYSATO Slim-Classic 3" -> 2131755606
                "SYSATO Slim-Classic 3 Plus" -> 2131755607
                "SYSATO Slim-Lite" -> R.drawable.device_type_86_normal
                "SYSATO Slim" -> 2131755612

                else -> 2131755612
            }
        }

    }
}
