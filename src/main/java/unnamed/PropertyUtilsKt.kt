/*
 * Treats a PropertyElement with no getter as a plain Java field.
 */
package unnamed

fun PropertyElement.isJavaField(): Boolean {
    return this.getter == null
}
