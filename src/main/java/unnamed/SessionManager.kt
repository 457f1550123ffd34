/*
 * Keeps the current Session in memory and persists it in MMKV under "key_session" as Gson JSON
 * encrypted by AesGzipCipher. getSession loads from storage on first use or after clearing.
 * setSession updates the cache and the storage together.
 */
package unnamed

import android.text.TextUtils
import com.sysato.networklib.entity.Session
import com.sysato.networklib.exception.CryptoFailedException
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

object SessionManager {
    private var cachedSession:Session? = null
    private fun loadSessionFromLocal():Session?{
        val appId = MMKV.defaultMMKV()?.decodeString("key_session")
        if(appId==null || TextUtils.isEmpty(appId)){
            return null
        }
        try {
            val jsonStr = AesGzipCipher().decrypt(appId)
            return Gson().fromJson(jsonStr,Session::class.java)
        }catch (cryptoException: CryptoFailedException){
            cryptoException.printStackTrace()
        }
        return null
    }


    private fun saveSession(session:Session?){
        if(session==null){
           MMKV.defaultMMKV()?.remove("key_session")
            return
        }
        val jsonStr = Gson().toJson(session)
        var encryptStr:String?=null
        try {
             encryptStr = AesGzipCipher().encrypt(jsonStr)
        }catch (cryptoException: CryptoFailedException){
            cryptoException.printStackTrace()
        }
        MMKV.defaultMMKV()?.encode("key_session",encryptStr)
    }

    //清除cache session
    @Synchronized
    fun clearSession(){
        cachedSession = null
        MMKV.defaultMMKV()?.remove("key_session")
    }

    //获取缓存用户信息，缓存为空时从本地加载
    @Synchronized
    fun getSession(): Session {
        if(cachedSession==null){
            cachedSession = loadSessionFromLocal()
        }
        // The empty fallback Session is not cached, so every call creates a new one and retries
        // loading until a session is stored.
        return cachedSession?:Session()
    }

    /** The same session as getSession(), for callers that read it as a property. */
    val session: Session
        @JvmName("currentSession") get() = getSession()

    //设置缓存用户信息
    @Synchronized
    fun setSession(session:Session?){
        cachedSession = session
        saveSession(session)
    }
}
