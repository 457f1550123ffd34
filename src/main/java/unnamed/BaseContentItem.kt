/*
 * Base for content items that hold a type code, AtItem entries and picture files, read through
 * abstract getters.
 */
package unnamed

import com.sysato.taurus_common.widget.AtEditText
import java.io.File

abstract class BaseContentItem {
    var mType:Int = 1
    var contentList: List<AtEditText.AtItem>? = null
    var mPicList: ArrayList<File>? = null

    abstract fun getData(): List<AtEditText.AtItem>?

    abstract fun getPic(): ArrayList<File>
}
