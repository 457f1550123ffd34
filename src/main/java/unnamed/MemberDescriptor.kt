/*
 * Declares visibility plus abstract, static and final flags for members.
 */
package unnamed

public interface MemberDescriptor : PsiElement {
    public val visibility: VisibilityModifier

    public val isAbstract: Boolean

    public val isStatic: Boolean

    public val isFinal: Boolean
}
