package unnamed

interface ConstantProvider {
    /**
     * Returns the constant value of [field], or null if none is provided.
     */
    fun getInitializerConstant(field: FieldDescriptor, descriptor: PropertyDescriptor2): ConstantValue<*>?

    /**
     * A [ConstantProvider] that never provides a constant.
     */
    object NullConstantProvider : ConstantProvider {
        override fun getInitializerConstant(
            field: FieldDescriptor,
            descriptor: PropertyDescriptor2
        ): ConstantValue<*>? {
            // Always null, so callers see no field as having an initializer constant; one
            // stateless instance serves all.
            return null
        }
    }
}
