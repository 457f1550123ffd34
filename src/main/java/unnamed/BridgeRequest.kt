/*
 * Mutable holder for a method name, module name and argument array.
 */
package unnamed

class BridgeRequest {
  var method: String? = null
  var module: String? = null
  var data: Array<Any?>? = null
}
