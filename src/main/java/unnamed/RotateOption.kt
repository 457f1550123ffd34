package unnamed

/**
 * Ignorable when the angle is whole turns, e.g. 720 or -360.
 */
data class RotateOption(val angle: Int) : CanIgnorable {
    override fun canIgnore(): Boolean {
        return (angle % 360) == 0
    }
}
