package unnamed

/**
 * A `Java`[element][SourceElement] returns an containing `Java`[file][SourceFile]
 * and an `Java` [psi element][PsiElement].
 */
interface PsiFileHolder : SourceElement {
    /**
     * Returns a _containing_ `Java` [file][SourceFile].
     */
    override val containingFile: SourceFile

    /**
     * Returns a `Java`[psi element][PsiElement].
     */
    val javaElement: PsiElement
}
