/*
 * A content item of type 2 that carries pictures; getPic never returns null and substitutes an
 * empty list.
 */
package unnamed

import com.sysato.taurus_common.widget.AtEditText
import java.io.File

class PicEvaluationItem: BaseContentItem() {
    init {
        mType = 2
        mPicList = ArrayList()
    }

    override fun getData(): List<AtEditText.AtItem>? {
        return contentList
    }

    override fun getPic(): ArrayList<File> {
        return mPicList ?: ArrayList()
    }

}
