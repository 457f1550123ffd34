package com.sysato.virgo.entity

/**
 * Declaration order fixes each ordinal, so inserting a constant mid-list shifts the ordinals of
 * every later constant.
 */
enum class RoomItemSubType {
  PREPARE,  // 准备页
  START_COUNTDOWN,  // 开始倒计时  -> 进入倒计时状态submodel 无练习次数总进度要求轮次信息不需要回传
  COURSE,  // 练习页
  TRANSITION,  // 轮中的休息 没下个视频 语音倒计时显示
  ENTRY_GROUPING,  // 有整体开始，获取分组前 等待服务器分组
  INTERMISSION,  // 中场休息页
  TRAINING_RESULT,  // 课程结果页
  PK_READY,  // PK准备阶段展示的结果信息
  PK_ING,  // PK训练阶段
  PK_SUMMARY,  // PK结果页
  MODULE_SUMMARY,  // 模块总结页
  WARM_UP,  // 部位痛点热身
  RHYTHM_TRAINING,  // 软组织放松
  PHOTO_RESULT
}
