/*
 * Redeclares TypedElement's getType with TypeInfo as the return type.
 */
package unnamed;

public interface TypedItem extends TypedElement {
    @Override // unnamed.TypedElement
    TypeInfo getType();
}
