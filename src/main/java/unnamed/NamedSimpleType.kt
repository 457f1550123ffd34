/*
 * Subclass of i12 carrying an explicit presentable name, which is kept when nullability changes.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

class NamedSimpleType(override val presentableName: String, constructor: tw7,
                      memberScope: MemberScope, arguments: List<qx7>, isMarkedNullable: Boolean) : i12(constructor,
    memberScope, arguments, isMarkedNullable) {
    override fun refine(kotlinTypeRefiner: yz3): NamedSimpleType {
        return this
    }

    /**
     * Copies every field into a new instance, changing only nullability; refine instead returns
     * this.
     */
    override fun makeNullableAsSpecified(nullable: Boolean): wx6 {
        return NamedSimpleType(presentableName, constructor, memberScope, arguments, nullable)
    }
}
