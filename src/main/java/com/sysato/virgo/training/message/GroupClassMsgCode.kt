package com.sysato.virgo.training.message

/**
 * Codes a server message may carry; comments give each event's meaning. Reordering changes ordinal
 * values.
 */
enum class GroupClassMsgCode {
    TEST_EMPTY_EVENT,               //无
    ENTRY_GROUPING_EVENT,               //分组事件
    START_ROOM_EVENT,               //开课
    END_ROOM_EVENT,                 //下课
    BARRAGE_EVENT,                  //学员训练弹幕
    PLAYER_ENTRY_EVENT,             //学员准备中进场
    PHOTOS_REPORT_SKELETON_EVENT,   //体重
    REALTIME_RANK_EVENT,            //实时排名
    STAGE_SHOW_RESULT_EVENT,        //动作呈现
    GROUP_PHOTOS_PREPARATION_EVENT, //进入准备侧录
    PLAYER_TRAINING_MOMENT_EVENT,   //训练动作捕获开始
    PLAYER_JOIN_EVENT,              //调整密度
    PLAYER_CANCEL_READY_EVENT,      //取消准备
    SEND_ONLINE_PLAYER_EVENT,       //服务器主动上报学员列表
}
