/*
 * Keeps a shared list of bridge module objects and finds the method to call for a "module.method"
 * name by reading their BridgeName and BridgeMethod annotations through reflection. Modules are
 * added once each and scanned in the order they were added. A lookup first checks the cache, then
 * scans the modules. It caches the MethodInvoker it builds under the joined key, so later calls
 * with the same names skip reflection.
 */
package com.sysato.flutter.plugin.bridge

import android.text.TextUtils
import java.lang.reflect.Method
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.BridgeMethod
import unnamed.BridgeName
import unnamed.MethodInvoker

class BridgeApiRegistry private constructor() {

    private val bridgeModules = CopyOnWriteArrayList<Any>()
    private val methodCache = HashMap<String, MethodInvoker>(32)

    companion object {
        @JvmStatic
        val globalInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BridgeApiRegistry() }
    }

    /**
     * Returns null if either name is empty, which findBridgeMethod treats as no match. For
     * example, ("user", "login") gives "user.login".
     */
    private fun getMethodKey(module: String, method: String): String? {
        return if (TextUtils.isEmpty(module) || TextUtils.isEmpty(method))
            null
        else "$module.$method"
    }

    fun addBridgeModule(bridgeImpl: Any) {
        if (!bridgeModules.contains(bridgeImpl)) {
            bridgeModules.add(bridgeImpl)
        }
    }

    fun addBridgeModules(bridgeImpls: List<Any>) {
        // Adds only the items that are not already present.
        if (!bridgeModules.containsAll(bridgeImpls)) {
            bridgeModules.addAllAbsent(bridgeImpls)
        }
    }

    fun findBridgeMethod(module: String, method: String): MethodInvoker? {
        val methodKey = getMethodKey(module, method)
        if (TextUtils.isEmpty(methodKey)) {
            return null
        }

        var mh = methodCache[methodKey]
        if (mh != null) {
            return mh
        }

        // The first module whose BridgeName matches and which yields a method wins. Later modules
        // with the same BridgeName are not reached.
        for(clsObj in bridgeModules){
            val bridgeName = clsObj.javaClass.getAnnotation(BridgeName::class.java)
            if(bridgeName != null && TextUtils.equals(bridgeName.value, module)){
                val declaredMethods = clsObj.javaClass.declaredMethods
                if(declaredMethods != null && declaredMethods.isNotEmpty()){
                    var fallbackMethod: Method? = null
                    var fallbackAnnot: BridgeMethod? = null
                    // An exact match on the BridgeMethod value returns at once. A method that has
                    // the annotation with a different value, but whose Java name equals the name
                    // asked for, is kept as a fallback. Only the first such method is kept.
                    for (methodObj in declaredMethods){
                        var methodAnnot = methodObj.getAnnotation(BridgeMethod::class.java)
                        if(methodAnnot != null && TextUtils.equals(methodAnnot.value, method)){//匹配名字

                            mh = MethodInvoker(clsObj, methodObj, methodAnnot.mainThread)

                            methodCache[methodKey!!] = mh
                            return mh
                        }
                        else if(methodAnnot != null && fallbackMethod == null && TextUtils.equals(methodObj.name, method)){//名字不匹配时按方法名匹配
                            fallbackMethod = methodObj
                            fallbackAnnot = methodAnnot
                        }
                    }
                    // The fallback is used only after every declared method has been checked
                    // without an exact match.
                    if (fallbackMethod != null && fallbackAnnot != null) {
                        mh = MethodInvoker(clsObj, fallbackMethod, fallbackAnnot.mainThread)
                        methodCache[methodKey!!] = mh
                        return mh
                    }
                }
            }
        }

        return null
    }

    /**
     * Returns the first registered module that is an instance of clazz, which includes subclasses,
     * or null if none is.
     */
    fun <T> get(clazz: Class<T>): T? {
        for(clsObj in bridgeModules) {
            if (clazz.isInstance(clsObj)) {
                return clsObj as T
            }
        }
        return null
    }
}
