/*
 * Wraps a PsiElement as a JavaElementSource by casting it to AbstractDelegateBase, so an element
 * of another type throws ClassCastException; the source reports PsiFile.EMPTY as its containing
 * file.
 */
package unnamed

object JavaSourceFactory:SourceProvider3
{
    override fun source(javaElement:PsiElement):PsiFileHolder
    {
        return JavaElementSource(javaElement as AbstractDelegateBase)
    }

    class JavaElementSource(override val javaElement:AbstractDelegateBase):PsiFileHolder
    {
        override fun getContainingFile():PsiFile
        {
            return PsiFile.EMPTY
        }
        override fun toString():String
        {
            return JavaElementSource::class.java.name + ": " + javaElement
        }
    }
}
