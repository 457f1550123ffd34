/*
 * Tags a click on a plan category button with the category name given at construction.
 */
package com.sysato.taurus.ui.main.plan.log

/**
 * 点击某个Tag
 */
internal class ClickPlanTagsLambda(
    private val categoryName: String
) : ((MutableMap<String, String?>) -> Unit) {

    override fun invoke(map: MutableMap<String, String?>) {
        map["element_name"] = "plan_category_button"
        map["category_name"] = categoryName
    }
}
