/*
 * Tests whether a type, after unwrap(), is a DynamicType.
 */
package unnamed

fun KotlinType2.isDynamic(): Boolean = unwrap() is DynamicType
