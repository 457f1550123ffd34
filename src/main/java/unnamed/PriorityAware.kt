package unnamed

/**
 * 用于支持基于优先级的弹窗切换策略
 */
interface PriorityAware {
    /**
     * 自身优先级与 [dialog] 相同
     */
    fun isLevelEqual(dialog: Priority): Boolean
    
    /**
     * 自身优先级不低于 [dialog]
     */
    fun isLevelHigherOrEqual(dialog: Priority): Boolean

    /**
     * 自身优先级比 [dialog] 高
     */
    fun isLevelHigher(dialog: Priority): Boolean

    /**
     * 属于系统类型弹窗
     */
    fun isSystemTypeDialog(): Boolean
}
