/*
 * Declares an abstract base that implements DelegateBase without adding any members.
 */
package unnamed

abstract class AbstractDelegateBase : DelegateBase
