/*
 * Series id, name and subscription flag; id and flag may be null.
 */
package com.sysato.virgo.entity

import androidx.annotation.Keep

@Keep
class SeriesInfo (val seriesId : String?, val hadSubscribed : Boolean?, val name: String){
}
