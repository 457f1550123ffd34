/*
 * Singleton whose only behavior is that toString returns kotlin.Unit.
 */
package unnamed

/**
 * 单例对象，其字符串形式为"kotlin.Unit"
 */
object UnitValue {
    override fun toString(): String = "kotlin.Unit"
}
