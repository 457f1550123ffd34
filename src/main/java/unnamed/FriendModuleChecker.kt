/*
 * Decides whether one descriptor's module is a friend of another's; AllowAllModules answers true
 * for every pair.
 */
package unnamed

interface FriendModuleChecker {
    fun isInFriendModule(what: DescriptorWithModule2, from: DescriptorWithModule2): Boolean

    object AllowAllModules : FriendModuleChecker {
        override fun isInFriendModule(what: DescriptorWithModule2, from: DescriptorWithModule2): Boolean = true
    }
}
