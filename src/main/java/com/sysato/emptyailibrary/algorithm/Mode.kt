package com.sysato.emptyailibrary.algorithm

//算法模式信息
enum class Mode{
    SINGLE,//单人模式
    MULTI_HAND_UP,//多人举手模式
    MULTI_KEY_FRAME//多人关键帧模式
}
