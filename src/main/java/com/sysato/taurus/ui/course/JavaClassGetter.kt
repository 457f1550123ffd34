/*
 * A reusable function object that maps any object to its runtime Java class.
 */
package com.sysato.taurus.ui.course

internal  object JavaClassGetter : (Any)->Class<out Any>{
    override fun invoke(it: Any): Class<out Any> {
        return it.javaClass as  Class<out Any>
    }

}
