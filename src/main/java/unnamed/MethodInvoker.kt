/*
 * Wraps a reflected method and its receiver, and makes the method accessible on construction.
 * deserializeParam coerces incoming values to primitive or String parameter types through
 * ParamConverter. isFirstContext and isLastCallBack report whether the signature starts with a
 * Context and ends with a CallBack.
 */
package unnamed

import android.content.Context
import java.lang.reflect.Method
import java.lang.reflect.Type

/**
 * 收口反射调用
 */
class MethodInvoker(val receiver: Any, val method: Method, val needMainThread: Boolean) {

    init {
        // Set once here so that later reflective calls on non-public methods do not fail access
        // checks.
        method.isAccessible = true
    }

    val types: Array<Class<*>> = method.parameterTypes

    private fun isCallBack(type: Type): Boolean {
        return type is Class<*> && CallBack::class.java.isAssignableFrom(type)
    }

    private fun isContext(type: Type): Boolean {
        return type is Class<*> && Context::class.java.isAssignableFrom(type)
    }

    fun deserializeParam(data: Any?, paramType: Type): Any? {
        // Null stays null, whatever the parameter type.
        if (null == data) return null
        // Only raw classes are converted; other Type values, such as parameterized types, pass
        // through unchanged.
        if (paramType is Class<*>) {
            val ptype = paramType as Class<Any>
            // A primitive class is assignable only from itself, so a long parameter goes to
            // asLong, while a boxed Long matches no branch and gets the data back as is.
            if (ptype.isAssignableFrom(Int::class.javaPrimitiveType as Class<Any>)) {
                return ParamConverter.asInt(data)
            } else if (ptype.isAssignableFrom(Short::class.javaPrimitiveType as Class<Any>)) {
                return ParamConverter.asShort(data)
            } else if (ptype.isAssignableFrom(Long::class.javaPrimitiveType as Class<Any>)) {
                return ParamConverter.asLong(data)
            } else if (ptype.isAssignableFrom(Byte::class.javaPrimitiveType as Class<Any>)) {
                return ParamConverter.asByte(data)
            } else if (ptype.isAssignableFrom(Boolean::class.javaPrimitiveType as Class<Any>)) {
                return ParamConverter.asBoolean(data)
            } else if (ptype.isAssignableFrom(Float::class.javaPrimitiveType as Class<Any>)) {
                return ParamConverter.asFloat(data)
            } else if (ptype.isAssignableFrom(Double::class.javaPrimitiveType as Class<Any>)) {
                return ParamConverter.asDouble(data)
            } else if (ptype.isAssignableFrom(Char::class.javaPrimitiveType as Class<Any>)) {
                return ParamConverter.asChar(data)
            } else if (String::class.java.isAssignableFrom(ptype)) {
                return ParamConverter.asString(data)
            }
        }
        return data
    }

    fun isFirstContext(): Boolean {
        val ptypes = method.parameterTypes
        // A method with no parameters has neither a leading Context nor a trailing CallBack.
        if (ptypes.isEmpty()) return false
        return isContext(ptypes.first())
    }

    fun isLastCallBack(): Boolean {
        val ptypes = method.parameterTypes
        if (ptypes.isEmpty()) return false
        return isCallBack(ptypes.last())
    }


}
