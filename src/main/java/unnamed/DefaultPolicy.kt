package unnamed

/**
 * 配置所有属性的默认策略
 */
class DefaultPolicy : BasePolicy<ScheduledTask>(false)
