/*
 * Sets only the element name, so one stateless instance serves every call.
 */
package com.sysato.taurus.ui.main.plan.log

internal object ClickMyPlanLambda : (MutableMap<String, String?>) -> Unit {
    override fun invoke(map: MutableMap<String, String?>) {
        map["element_name"] = "my_fitness_plan"
    }

}
