package com.sysato.taurus_common.datasource.entity

//用户状态
enum class PlayerStatus {

    //已进房
    ENTERED,

    //已准备好
    READIED,

    //训练中
    TRAINING,

    //已退房
    EXITED
}
