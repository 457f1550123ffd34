package unnamed

/**
 * A provider of super properties whose values are supplied at runtime.
 */
fun interface SuperPropertiesProvider {

    /**
     * Return a map of dynamic super properties.
     */
    fun getDynamicSuperProperties(): Map<String, String>
}
