package unnamed

/**
 * A declaration that can be identified by its MemberName.
 */
interface NamedDeclaration {

    val name: MemberName
}
