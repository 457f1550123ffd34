/*
 * Turns socket responses into typed results by parsing BaseRes content with Gson into the type
 * argument that the concrete subclass declares. Failures, and parse or reflection errors, go to
 * onError, with a null error code passed as "".
 */
package unnamed

import com.sysato.socket.bean.BaseRes
import com.google.gson.Gson
import com.google.gson.internal.`$Gson$Types`
import java.lang.reflect.ParameterizedType

abstract class JsonResponseCallback<T> : SocketResponseListener {
    private fun getSuperclassTypeParameter(subclass: Class<*>): Class<*>? {
        // Works only when the runtime class directly extends JsonResponseCallback with a concrete
        // type. Otherwise the cast throws, and onSucc catches that and reports it through onError.
        val parameterized = subclass.genericSuperclass as ParameterizedType
        val type = parameterized.actualTypeArguments[0]
        return `$Gson$Types`.getRawType(`$Gson$Types`.canonicalize(type))
    }

    override fun onSucc(res: BaseRes?) {
        // A null response is dropped without calling either callback.
        res?.let {
            if (it.isSucc) {
                try {
                    // Only the raw class is passed to Gson, so for a type argument such as
                    // List<Foo> the elements are not parsed as Foo.
                    getSuperclassTypeParameter(this::class.java)?.let { typeArgument->
                        onSuccess(Gson().fromJson(it.content, typeArgument) as T)
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                    onError(errorMsg = it.errorMsg, errorCode = if(it.errorCode==null){""}else{it.errorCode})
                }
            }else{
                onError(errorMsg = it.errorMsg, errorCode = if(it.errorCode==null){""}else{it.errorCode})
            }
        }
    }

    abstract fun onSuccess(result: T)
    abstract override fun onError(errorMsg: String?, errorCode: String?)
}
