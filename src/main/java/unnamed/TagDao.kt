/*
 * Declares storage for tag and work spec id pairs; insertTags writes one WorkSpecTag per tag in
 * the set.
 */
package unnamed

interface TagDao {
    fun getWorkSpecIdsWithTag(tag: String): List<String?>?

    fun getTagsForWorkSpecId(id: String?): List<String?>?

    fun insert(workSpecTag: WorkSpecTag?)

    fun deleteByWorkSpecId(workSpecId: String?)

    fun insertTags(id: String, tags: Set<String>) {
        for (tag in tags) {
            insert(WorkSpecTag(tag, id))
        }
    }
}
