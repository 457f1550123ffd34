/*
 * Builds an Android Bundle from key/value pairs by choosing the typed put method that matches each
 * value's runtime type, so mixed values fit in one call. The when branches are tried in order, and
 * a value matching several types takes the first: a String goes to putCharSequence, not
 * putSerializable. Arrays are routed by their element class. IBinder, Size and SizeF are accepted
 * only from the API levels checked below. Any other type throws IllegalArgumentException, and the
 * partly filled bundle is not returned.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

@Suppress("UNCHECKED_CAST")
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
    // The pair count only presizes the Bundle; a repeated key overwrites the earlier value.
    val bundle = Bundle(pairs.size)
    for ((key, value) in pairs) {
        when (value) {
            // A null of any type is stored through putString, so the key is present with a null
            // value.
            null -> bundle.putString(key, null)
            is Boolean -> bundle.putBoolean(key, value)
            is Byte -> bundle.putByte(key, value)
            is Char -> bundle.putChar(key, value)
            is Double -> bundle.putDouble(key, value)
            is Float -> bundle.putFloat(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Short -> bundle.putShort(key, value)
            is Bundle -> bundle.putBundle(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is BooleanArray -> bundle.putBooleanArray(key, value)
            is ByteArray -> bundle.putByteArray(key, value)
            is CharArray -> bundle.putCharArray(key, value)
            is DoubleArray -> bundle.putDoubleArray(key, value)
            is FloatArray -> bundle.putFloatArray(key, value)
            is IntArray -> bundle.putIntArray(key, value)
            is LongArray -> bundle.putLongArray(key, value)
            is ShortArray -> bundle.putShortArray(key, value)
            is Array<*> -> {
                // The checks below test the array's declared element class, not its contents, so
                // an Array<Any> holding strings reaches the else branch and throws.
                val componentType = value::class.java.componentType!!
                when {
                    // String is tested before CharSequence so that a String array is stored with
                    // putStringArray rather than putCharSequenceArray.
                    Parcelable::class.java.isAssignableFrom(componentType) ->
                        bundle.putParcelableArray(key, value as Array<Parcelable>)
                    String::class.java.isAssignableFrom(componentType) ->
                        bundle.putStringArray(key, value as Array<String>)
                    CharSequence::class.java.isAssignableFrom(componentType) ->
                        bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                    // An array of Serializable elements is stored whole as one Serializable value.
                    Serializable::class.java.isAssignableFrom(componentType) ->
                        bundle.putSerializable(key, value as Serializable)
                    else -> {
                        val canonicalName = componentType.canonicalName
                        throw IllegalArgumentException("Illegal value array type $canonicalName for key \"$key\"")
                    }
                }
            }
            is Serializable -> bundle.putSerializable(key, value)
            else -> {
                // Values reaching here are none of the types above; the SDK_INT checks limit
                // IBinder to API 18+ and Size/SizeF to API 21+.
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= 18 && value is IBinder) {
                    BundleApi18Impl.putBinder(bundle, key, value)
                } else if (sdk >= 21 && value is Size) {
                    BundleApi21Impl.putSize(bundle, key, value)
                } else if (sdk >= 21 && value is SizeF) {
                    BundleApi21Impl.putSizeF(bundle, key, value)
                } else {
                    val canonicalName = value.javaClass.canonicalName
                    throw IllegalArgumentException("Illegal value type $canonicalName for key \"$key\"")
                }
            }
        }
    }
    return bundle
}

/**
 * The no-argument form returns an empty Bundle with zero initial capacity.
 */
fun bundleOf() = Bundle(0)
