/*
 * Classifier descriptor that also exposes its collection of upper-bound types.
 */
package unnamed

interface TypeParameterDescriptor : ClassifierDescriptor {
    fun getUpperBounds(): Collection<ClassifierType>

}
