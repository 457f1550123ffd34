package unnamed

import com.sysato.taurus_common.dialog.DialogType

class DialogParam {

    // 若干参数配置
    var dialogType: DialogType = DialogType.TAURUS_MULTI_DIALOG  // dialog类型
    var width: Int = -1                                          // dialog宽度
    var height: Int = -2                                         // dialog高度
    var gravity: Int = 17                                        // dialog位置
    var animStyle = 0                                            // 动画
    var bgTransparent = 0.2f                                     // 背景透明度
    /**
     * Null by default; nothing in this class assigns a priority.
     */
    var dialogPriority: Priority? = null                            // 优先级

    // 通用样式
    var title: String? = null                                    // 弹窗title
    var content: CharSequence? = null                            // 弹窗内容
    var contentImg = 0                                           // 内容自带图片
    var titleImg = 0                                             // 标题旁自带图片
    /**
     * Both button labels start non-null, so they show default text unless replaced.
     */
    var negativeStr: String? = "取消"                             // 取消按钮text
    var positiveStr: String? = "确认"                             // 确认按钮text
    var bottomEndText: String? = null                               // 右下角的操作

    // menu样式
    var menuList: List<Pair<String, Int>>? = null               // 底部menu选择列表
    var onPositiveClickListener: DialogMenuProvider.OnMenuClickListener? = null     // 监听点击确认按钮
    var onNegativeClickListener: DialogMenuProvider.OnMenuClickListener? = null     // 监听点击取消按钮
    var onItemSelectListener: DialogMenuProvider.OnMenuItemSelectListener? = null   // 监听点击列表某项

    // 自定义样式
    var mCustomContentViewCreator: CommonDialog.ContentViewCreator? = null // 自定义dialog 的 contentView

    // 其他
    var isCanceledOnTouchOutside: Boolean = false                      // 点击外部是否可以关闭dialog
    /**
     * Both cancel flags start false and must be turned on explicitly.
     */
    var isCancelable: Boolean = false                      // 是否可以关闭dialog

    /**
     * Null means no color is set for bottomEndText.
     */
    var bottomEndTextColor: Int? = null
    /**
     * x and y both start at 0.
     */
    var x = 0
    var y = 0
}
