/*
 * Tags the training brief tab display with an optional plan id; a null id is stored as a null
 * value.
 */
package com.sysato.taurus.ui.main.plan.log

internal class DisPlayPageLambda(
    private val planId: Long?
) : (MutableMap<String, String?>) -> Unit {
    override fun invoke(map: MutableMap<String, String?>) {
        map["element_name"] = "training_brief_tab"
        map["plan_id"] = planId?.toString()
    }
}
