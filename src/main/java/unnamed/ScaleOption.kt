package unnamed

/**
 * 图像变化的目标规格
 * */
data class ScaleOption(
    val width: Int, val height: Int

) : ImageRegionProcessOption.CanIgnorable
