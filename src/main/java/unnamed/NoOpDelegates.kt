/*
 * Creates a dynamic proxy implementing interface T, loaded with T's class loader, whose handler
 * does nothing on every call.
 */
package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

@PublishedApi
internal val noOpHandler: InvocationHandler = NoOpHandler

/**
 * 空实现的实例
 *
 */
inline fun <reified T> noOpDelegate(): T = Proxy.newProxyInstance(
    T::class.java.classLoader,
    arrayOf<Class<*>>(T::class.java),
    noOpHandler
) as T

private object NoOpHandler : InvocationHandler {

    /**
     * Each call is passed to handle, which ignores it; invoke's result is Unit.
     */
    override fun invoke(proxy: Any?, method: Method?, args: Array<Any>?) {
        handle(proxy, method, args)
    }

    private fun handle(proxy: Any?, method: Method?, args: Array<Any>?) {
        return
    }
}
