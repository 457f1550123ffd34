/*
 * A Gson TypeToken that carries the List<RoomItem> generic type for JSON parsing.
 */
package com.sysato.virgo.training.serialized

import com.google.gson.reflect.TypeToken
import unnamed.RoomItem

class RoomItemListTypeToken : TypeToken<List<RoomItem>>()
