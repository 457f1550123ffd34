package com.sysato.virgo.training.serialized.model

/**
 * 课程训练流程模式
 */
enum class Mode(val value: Int) {

    //倒计时状态
    START_COUNTDOWN(100),

    //课程训练中
    TRAINING(200),

    //课程训练 回合结束 显示排名等信息
    ROUND_RANKING_CALCULATE(400),

    //课程指令结束情况下，返回场景
    ROUND_RANKING(500),

    //课程手动暂停休息情况下 准备界面
    ROUND_PREPARE(510),

    //课程训练 结束 评分 代领情场景
    COMPLETE(800)

}
