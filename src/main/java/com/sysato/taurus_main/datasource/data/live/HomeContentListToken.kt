/*
 * Gson type token that keeps List<HomeContent> so JSON parses into that generic list.
 */
package com.sysato.taurus_main.datasource.data.live

import com.sysato.taurus_main.datasource.entity.HomeContent
import com.google.gson.reflect.TypeToken

class HomeContentListToken : TypeToken<List<HomeContent>>()
