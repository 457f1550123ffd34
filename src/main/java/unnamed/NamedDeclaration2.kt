/*
 * Contract for any declaration that exposes a MemberName as its name.
 */
package unnamed

interface NamedDeclaration2 {

    val name: MemberName
}
