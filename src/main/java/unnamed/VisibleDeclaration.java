/*
 * Describes a declaration that has a visibility, repeating the inherited members with the same
 * types and adding getVisibility.
 */
package unnamed;

public interface VisibleDeclaration extends DeclarationDescriptor2 {
    @Override
    <R, D> R accept(DescriptorVisitor<R, D> descriptorVisitor, D d);

    @Override
    AnnotationGroup getAnnotations();

    @Override
    DeclarationDescriptor2 getContainingDeclaration_2();

    @Override
    DeclarationName getName();

    @Override
    DeclarationDescriptor2 getOriginal_2();

    DeclarationVisibility getVisibility();
}
