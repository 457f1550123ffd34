/*
 * Decides which dialog types appear as bottom menus and which rows each shows, as pairs of label
 * text and color resource. The two fun interfaces let callers react to a click or a row selection,
 * and each receives the dialog.
 */
package unnamed

import com.sysato.taurus_common.R
import com.sysato.taurus_common.dialog.DialogType

interface DialogMenuProvider {

    fun interface OnMenuClickListener {
        fun onClick(dialog: CommonDialog)
    }

    fun interface OnMenuItemSelectListener {
        fun onItemSelect(position: Int, dialog: CommonDialog)
    }

    /**
     * These five types are the same ones normalMenuList builds a list for. A new bottom type needs
     * an entry in both methods, or it gets a bottom menu with a null row list.
     */
    fun isBottomMenu(dialogType: DialogType): Boolean =
        dialogType == DialogType.BOTTOM_COMMENT_MENU ||
                dialogType == DialogType.BOTTOM_DELETE_MENU ||
                dialogType == DialogType.BOTTOM_SLIM_MANAGER ||
                dialogType == DialogType.BOTTOM_TAKE_PICTURE_MENU ||
                dialogType == DialogType.BOTTOM_FOLLOW_CANCEL

    /**
     * Builds a new mutable list on each call, so a caller can change its copy without affecting
     * later calls. Returns null for every type outside the five bottom menus. Destructive rows use
     * c_text_danger, and all other rows use c_text_primary.
     */
    fun normalMenuList(dialogType: DialogType): List<Pair<String, Int>>? {
        return when (dialogType) {
            DialogType.BOTTOM_COMMENT_MENU -> {
                mutableListOf(
                    Pair("复制", R.color.c_text_primary),
                    Pair("举报", R.color.c_text_primary),
                    Pair("删除", R.color.c_text_danger)
                )
            }
            DialogType.BOTTOM_SLIM_MANAGER -> {
                mutableListOf(
                    Pair("添加新的魔镜", R.color.c_text_primary),
                    Pair("设置 “我家的魔镜” ", R.color.c_text_primary)
                )
            }
            DialogType.BOTTOM_TAKE_PICTURE_MENU -> {
                mutableListOf(
                    Pair("拍照", R.color.c_text_primary),
                    Pair("从相册选择照片", R.color.c_text_primary)
                )
            }
            DialogType.BOTTOM_DELETE_MENU -> {
                mutableListOf(
                    Pair("删除所选", R.color.c_text_danger)
                )
            }
            DialogType.BOTTOM_FOLLOW_CANCEL -> {
                mutableListOf(
                    Pair("取消关注", R.color.c_text_danger)
                )
            }
            else -> {
                null
            }
        }
    }
}
