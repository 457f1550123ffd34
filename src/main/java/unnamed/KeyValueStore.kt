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
