/*
 * Gson type token for List<HomeContent>, used to parse live-card module JSON.
 */
package com.sysato.taurus_main.datasource.data.live

import com.sysato.taurus_main.datasource.entity.HomeContent
import com.google.gson.reflect.TypeToken

class LiveContentListToken : TypeToken<List<HomeContent>>()
