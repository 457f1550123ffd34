package unnamed

/**
 * Resolves the ElementSource for a given SourceNode.
 */
internal interface ElementSourceProvider {
    fun source(element: SourceNode): ElementSource
}
