/*
 * Ties a runtime annotation to a source element that has no source file.
 */
package unnamed

class ReflectAnnotationSource(val annotation: kotlin.Annotation) : SourceElement {
    override val containingFile: SourceFile
        get() = SourceFile.NO_SOURCE_FILE
}
