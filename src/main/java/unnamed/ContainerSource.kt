/*
 * A source element tied to a containing file, with a display string for it.
 */
package unnamed

@Suppress("EXPOSED_SUPER_INTERFACE")
interface ContainerSource : SourceElement
{
    override fun getContainingFile(): SourceFile

    val presentableString: String
}
