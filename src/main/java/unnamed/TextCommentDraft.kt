package unnamed

import com.sysato.taurus_common.widget.AtEditText
import java.io.File

/**
 * Type 1 (the default) marks a text-only draft; it has no picture list unless one is set.
 */
class TextCommentDraft : BaseContentItem() {

    override fun getData(): List<AtEditText.AtItem>? {
        return contentList
    }

    override fun getPic(): ArrayList<File> {
        return mPicList ?: ArrayList()
    }
}
