package unnamed

/**
 * An iterator over a progression of values of type `Long`.
 * @property step the number by which the value is incremented on each step.
 */
class SteppedLongIterator(first: Long, private val last: Long, val step: Long) : LongIteratorBase() {
  /**
   * Works out up front whether the progression is empty, for either sign of step.
   */
  private var hasNext: Boolean = if (step > 0) first <= last else first >= last
  private var next = if (hasNext) first else last

  override fun hasNext(): Boolean = hasNext

  override fun nextLong(): Long {
    val value = next
    // Reaching last, or coming within less than one step of it, ends iteration; when step does not
    // divide the range exactly, next would otherwise go past last without ever equalling it.
    if (value == last) {
      if (!hasNext) throw NoSuchElementException()
      hasNext = false
    } else if ((if (step > 0) last - value else value - last).toULong() < (if (step > 0) step else -step).toULong()) {
      hasNext = false
      next = last
    } else {
      next += step
    }
    return value
  }
}
