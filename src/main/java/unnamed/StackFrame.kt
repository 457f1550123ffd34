package unnamed

/** A frame in a chain of calls. */
interface StackFrame {
  /** The stack trace element for this frame. */
  val stackTraceElement: StackTraceElement

  /** The frame of the caller. */
  val callerFrame: StackFrame?
}
