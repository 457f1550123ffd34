/*
 * Abstract base that hands its single value of type T to ConstantValue.
 */
package unnamed

abstract class BaseSingleValue<T> protected constructor(value: T) : ConstantValue<T>(value) {
}
