package unnamed

/**
 * An entity which can have type parameters.
 */
interface HasTypeParameters : PsiElement {

    /**
     * An element with none gives an empty list.
     */
    val typeParameters: List<TypeParameterDescriptor>
}
