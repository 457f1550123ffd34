package unnamed

/**
 * A reflected wildcard type.
 */
interface WildcardTypeInfo : ReferencedType {
    /**
     * 界类型。
     */
    val bound: ReferencedType

    /**
     * true：是上界
     * false：是下界
     */
    val isExtends: Boolean
}
