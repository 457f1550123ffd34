/*
 * Captures the generic type List<HomeTabContent> so Gson can parse a JSON array into it.
 */
package com.sysato.taurus.ui.main.datasource.data.tab

import com.sysato.taurus.ui.main.datasource.entity.HomeTabContent
import com.google.gson.reflect.TypeToken

class HomeTabContentListToken internal constructor() : TypeToken<List<HomeTabContent>>()
