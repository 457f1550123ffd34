package com.sysato.taurus_common.datasource.entity

/**
 * 计划类型
 * */
enum class PlanType {
    //精品计划
    EXCLUSIVE,

    //号主计划
    BOUTIQUE,

    //私人教练计划
    CUSTOMIZE,

    //训练营计划
    TRAINING_CAMP,
    //ugc计划
    UGC,

    //智能计划
    AI,

    //按能力推荐的计划
    RECOMMENDED_FOR_ABILITY,

    //新手推荐的计划
    RECOMMENDED_FOR_NEWBIE
}
