/*
 * Method annotation kept at runtime, carrying a required value and a mainThread flag that defaults
 * to false.
 */
package unnamed

import java.lang.annotation.ElementType
import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy
import java.lang.annotation.Target

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
annotation class EventSubscribe(val mainThread: Boolean = false, val value: String)
