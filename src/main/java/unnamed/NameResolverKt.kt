/*
 * Extensions that turn a NameResolver's indexed strings into ClassId and Name values.
 */
package unnamed

fun NameResolver.getClassId(index: Int): ClassId {
    return ClassId.fromString(getQualifiedClassName(index), isLocalClassName(index))
}

fun NameResolver.getName(index: Int): Name {
    return Name.guessByFirstCharacter(getString(index))
}
