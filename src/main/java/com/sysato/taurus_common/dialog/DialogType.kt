package com.sysato.taurus_common.dialog

/**
 * The bottom-sheet dialog kinds a caller can ask for.
 */
enum class DialogType {
    TAURUS_MULTI_DIALOG, //自定义多功能弹窗
    TAURUS_SINGLE_DIALOG, //自定义单功能弹窗
    TAURUS_EDIT_DIALOG,//自定义编辑弹窗
    BOTTOM_DELETE_MENU,//删除底部菜单弹窗
    BOTTOM_TAKE_PICTURE_MENU,//相机相册选择弹窗
    BOTTOM_COMMENT_MENU,//评论回复弹窗
    BOTTOM_SLIM_MANAGER,//体型管理弹窗
    BOTTOM_FOLLOW_CANCEL,//取消关注弹窗
    BOTTOM_CUSTOM_DIALOG,//自定义类型的底弹
}
