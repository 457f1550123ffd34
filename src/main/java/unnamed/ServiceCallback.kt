/*
 * Receives a typed result tagged with the names of the service module and method that produced it.
 */
package unnamed

interface ServiceCallback<T> {
    fun onResult(serviceModule: String, serviceMethod: String, data: T)
}
