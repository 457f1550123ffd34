/*
 * Holds a shared list of router action names; registerRouters replaces the whole list and
 * hasRouter checks membership.
 */
package unnamed

class RouterRegistry {
    companion object {

        private val routers = mutableListOf<String>()

        fun hasRouter(action: String): Boolean = routers.contains(action)

        fun registerRouters(routers: List<String>) {
            this.routers.clear()
            this.routers.addAll(routers)
        }
    }
}
