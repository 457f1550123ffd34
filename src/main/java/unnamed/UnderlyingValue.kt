/*
 * Pairs an underlying property's name with its type.
 */
package unnamed

class UnderlyingValue<Type : ConverterMarker>(val underlyingPropertyName: Name, val underlyingType: Type)
