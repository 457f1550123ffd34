package unnamed

/**
 * Resolves the ElementSource for a given SourceNode.
 */
internal interface SourceProvider {
    fun source(element: SourceNode): ElementSource
}
