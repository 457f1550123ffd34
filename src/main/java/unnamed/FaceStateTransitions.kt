package unnamed

/**
 * 面部动画状态转移配置
 */
class FaceStateTransitions(
    val noneToNormal: Pair<Float, Float>,   // 默认→常规
    val normalToStrong: Pair<Float, Float>,    // 常规→强光
    val normalToDark: Pair<Float, Float>,    // 常规→黑屏
    val strongToNormal: Pair<Float, Float>,    // 强光→常规
    val strongToDark: Pair<Float, Float>,    // 强光→黑屏
    val darkToNormal: Pair<Float, Float>,    // 黑屏→常规
    val blink: Pair<Float, Float>,             // 眨眼动画
    val boom: Pair<Float, Float>                  // 爆炸动画
)
