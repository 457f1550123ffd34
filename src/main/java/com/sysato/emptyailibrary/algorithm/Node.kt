package com.sysato.emptyailibrary.algorithm

/*
* 本枚举类包含算法的各节点名，包括：
* 环境节点：ENV
* 用户状态检测：USER_STATE_CHECK
* 动作引擎：ACTION_ENGINE
* 多人动作引擎：ACTION_ENGINE_MULTI
* 关键帧：KEY_FRAME
* 举手：HANDS_UP
* 手控：HAND_CONTROL
* 人体统计：HUMAN_STATISTICS
* 准备节点：PREPARE
* */
//算法节点信息
enum class Node{
    ENV,//环境节点
    USER_STATE_CHECK,//用户状态检测节点
    ACTION_ENGINE,//单人动作引擎节点
    ACTION_ENGINE_MULTI,//多人动作引擎节点
    KEY_FRAME,//关键帧节点
    HANDS_UP,//举手节点
    HUMAN_STATISTICS,//人体统计节点
    HAND_CONTROL,//手控节点
    PREPARE//准备节点
}
