/*
 * Constant that stands for an error: it holds Unit, but reading value throws
 * UnsupportedOperationException.
 */
package unnamed

abstract class ErrorConstant : ValueHolder<Unit>(Unit) {
    override val value: Unit
        get() = throw UnsupportedOperationException()

    /**
     * Its type is an error type built from message, which toString also returns.
     */
    class MessageErrorConstant(private val message: String) : ErrorConstant() {
        override fun getType(module: ModuleDescriptor): KotlinSimpleType =
            ErrorTypeUtils.createErrorType(message)

        override fun toString() = message
    }

    companion object ErrorConstantFactory {
        fun create(message: String): ErrorConstant = MessageErrorConstant(message)
    }
}
