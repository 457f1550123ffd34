/*
 * Receives four results of separate generic types in one success call.
 */
package unnamed

interface ZipCallback4<H,I,J,K> {

    fun onZipSuccess(h: H,i: I,j: J,k: K)
}
