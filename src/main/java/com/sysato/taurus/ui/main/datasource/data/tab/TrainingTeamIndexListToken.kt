/*
 * Captures the generic type List<TrainingTeamIndex> so Gson can deserialize a JSON array into it.
 */
package com.sysato.taurus.ui.main.datasource.data.tab

import com.sysato.taurus.ui.main.datasource.entity.TrainingTeamIndex
import com.google.gson.reflect.TypeToken

class TrainingTeamIndexListToken internal constructor() : TypeToken<List<TrainingTeamIndex>>()
