/*
 * Value holder for a title, an id and a content string with a fixed sample default.
 */
package unnamed

data class DesignFontBean(val title: String, val id: Int, val content: String = "演示文案ABCabc123")
