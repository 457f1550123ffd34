package com.sysato.taurus.ui.course.viewModel

import com.sysato.taurus.entity.SummaryModular
import unnamed.ApiCallback

/**
 * Callback of a record-summary query. The handlers in QueryRecordSummaryHandlers run its own
 * handling before they finish the screen or notify the result.
 */
open class QueryRecordSummaryCallback : ApiCallback<SummaryModular>()
