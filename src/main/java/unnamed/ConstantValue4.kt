/*
 * Pairs an optional argument name with a non-null value as a ValueArgument.
 */
package unnamed

class ConstantValue4 (
    name: MemberName?,
    override val value: Any)
    : NamedArgument(name), ValueArgument
