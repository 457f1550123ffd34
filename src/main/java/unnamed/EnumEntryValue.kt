/*
 * Names one enum entry by its enum class id and entry name.
 */
package unnamed

interface EnumEntryValue:NamedDeclaration2
{
    val enumClassId:ClassId
    val entryName:Name
    override val name:Name
}
