/*
 * Wraps a HomeGreetingItem as a ModuleInfo so it can sit among other module entries.
 */
package unnamed

class FactoryHolderItem(val factory : HomeGreetingItem) : ModuleInfo()
