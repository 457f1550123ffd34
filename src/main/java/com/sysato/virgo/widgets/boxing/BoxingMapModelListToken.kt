/*
 * Gson type token that keeps the generic List<BoxingMapModel> type for deserialization.
 */
package com.sysato.virgo.widgets.boxing

import com.google.gson.reflect.TypeToken

class BoxingMapModelListToken : TypeToken<List<BoxingMapModel>>()
