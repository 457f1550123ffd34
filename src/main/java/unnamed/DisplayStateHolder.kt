/*
 * Wraps a single BaseFeedbackDisplay.DisplayState value in an immutable holder.
 */
package unnamed

import com.sysato.virgo.training.feedback.BaseFeedbackDisplay

class DisplayStateHolder(val state: BaseFeedbackDisplay.DisplayState)
