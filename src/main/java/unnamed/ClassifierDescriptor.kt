/*
 * Declares a classifier that extends DelegateBase and exposes only its name.
 */
package unnamed

interface ClassifierDescriptor : DelegateBase {

    val name: Name
}
