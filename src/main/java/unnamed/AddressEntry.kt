/*
 * Holds a name, an address and optional data, and can be subclassed.
 */
package unnamed

open class AddressEntry(val name: String, val address: String, val data: String?)
