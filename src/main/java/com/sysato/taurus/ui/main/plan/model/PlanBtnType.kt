package com.sysato.taurus.ui.main.plan.model

//1:主按钮，
//2:主按钮+升级按钮
//3:主按钮+不支持更新按钮
//4：隐藏按钮.
enum class PlanBtnType(val btnType: Int) {
    /**
     * btnType holds the numeric code listed above; each constant keeps a fixed code.
     */
    NORMAL(1), //正常计划，主按钮
    BUY_MEMBER(2), //需要购买会员，主按钮+升级按钮
    NOT_SUPPORT_VERSION_UPDATE(3), //计划不支持版本，主按钮+不支持更新按钮
    GONE(4), //隐藏按钮
}
