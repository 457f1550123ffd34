/*
 * Wraps the class id in kotlin/Array< … > once per nesting level; nestedness 0 prints the bare id.
 */
package unnamed

data class ArrayClassId(val classId: ClassId, val arrayNestedness: Int) {
        override fun toString() = buildString {
            repeat(arrayNestedness) { append("kotlin/Array<") }
            append(classId)
            repeat(arrayNestedness) { append(">") }
        }
    }
