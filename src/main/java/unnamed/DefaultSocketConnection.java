/*
 * Concrete BaseSocketConnection that adds nothing and inherits all behavior unchanged.
 */
package unnamed;

class DefaultSocketConnection extends BaseSocketConnection {
}
