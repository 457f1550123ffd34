/*
 * A stub type tied to a type variable constructor. Member lookups go to the built-in Any type's
 * scope, and its constructor is the fixed one it was given. materialize copies it with a new
 * nullability and keeps the variable and constructor. toString appends "?" when the type is
 * nullable.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

class StubBuiltInsType(
        originalTypeVariable: TypeVariableConstructor,
        isMarkedNullable: Boolean,
        private val typeConstructor: TypeConstructor
) : StubTypeBase(originalTypeVariable, isMarkedNullable) {
    private val memberScope: MemberScope = originalTypeVariable.builtIns.anyType.memberScope

    override fun getConstructor(): TypeConstructor = typeConstructor

    override fun getMemberScope(): MemberScope = memberScope

    override fun materialize(nullable: Boolean): StubTypeBase =
            StubBuiltInsType(originalTypeVariable, nullable, getConstructor())

    override fun toString() =
            "Stub (BI): $originalTypeVariable${if (isMarkedNullable) "?" else ""}"
}
