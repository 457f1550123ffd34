/*
 * Holds an optional module name and falls back to a string resource when it is null or empty.
 */
package unnamed

open class ModuleInfo() {

    var moduleName: String? = null

    fun getModuleNameStr(resId: Int) = if (moduleName.isNullOrEmpty()) {
        AppContext.context.getString(resId)
    } else {
        moduleName!!
    }

}
