/*
 * Holds an appendable list of text items in insertion order, duplicates allowed.
 */
package unnamed

class TextCollection : CanIgnorable {
    val texts = ArrayList<TextItem>()

    fun addText(text:TextItem) {
        texts.add(text)
    }
}
