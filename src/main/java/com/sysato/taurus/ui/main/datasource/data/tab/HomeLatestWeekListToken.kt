/*
 * Captures the generic type List<HomeLatestWeek> so Gson can parse a JSON array into it.
 */
package com.sysato.taurus.ui.main.datasource.data.tab

import com.sysato.taurus.ui.main.datasource.entity.HomeLatestWeek
import com.google.gson.reflect.TypeToken

class HomeLatestWeekListToken internal constructor() : TypeToken<List<HomeLatestWeek>>()
