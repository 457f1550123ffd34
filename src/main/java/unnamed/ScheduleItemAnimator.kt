package unnamed

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Item animator that the home list installs while the immediate-training card animates in; the
 * caller sets its durations.
 */
class ScheduleItemAnimator : DefaultItemAnimator()
