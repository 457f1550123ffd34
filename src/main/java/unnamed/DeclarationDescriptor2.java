/*
 * Declares a node that reports its containing declaration, its original, name and annotations, and
 * accepts a two-type-parameter visitor.
 */
package unnamed;

public interface DeclarationDescriptor2 extends Named2, Annotated2 {
    DeclarationDescriptor2 getContainingDeclaration();

    DeclarationDescriptor2 getOriginal();

    @Override
    Name getName();

    @Override
    Annotations getAnnotations();

    <R, D> R accept(DescriptorVisitor<R, D> visitor, D data);
}
