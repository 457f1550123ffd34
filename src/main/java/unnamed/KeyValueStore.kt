package unnamed

import com.tencent.mmkv.MMKV

fun defaultMMKV(): MMKV
{
    // Turns a null result into a NullPointerException instead of returning null.
    return MMKV.defaultMMKV()!!
}

fun mmkvWithID(mmapId: String): MMKV
{
    return MMKV.mmkvWithID(mmapId)!!
}

/**
 * The MMKV stores for callers that name the file, e.g. KeyValueStore.defaultMMKV().
 */
object KeyValueStore {

    @JvmStatic
    fun defaultMMKV(): MMKV = unnamed.defaultMMKV()

    @JvmStatic
    fun mmkvWithID(mmapId: String): MMKV = unnamed.mmkvWithID(mmapId)
}
