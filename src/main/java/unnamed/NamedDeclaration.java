/*
 * Narrows a declaration descriptor so its name, container, original and annotations are declared
 * non-null, keeping visitor dispatch.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface NamedDeclaration extends DeclarationDescriptor2 {

    @Override
    @NotNull
    Name getName();

    @Override
    @NotNull
    DeclarationDescriptor2 getContainingDeclaration();

    @Override
    @NotNull
    DeclarationDescriptor2 getOriginal();

    @Override
    <R, D> R accept(DescriptorVisitor<R, D> visitor, D data);

    @Override
    @NotNull
    Annotations getAnnotations();
}
